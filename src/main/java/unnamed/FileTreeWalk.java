/*
 * Lazily walks a file tree depth-first, handing out each visited File through a fresh iterator per
 * iterator() call. The iterator keeps a stack of per-directory states. nextFile asks the top state
 * for its next entry, pops a state once it is exhausted, and pushes a new state when an entry is a
 * subdirectory and the stack is still shallower than maxDepth. TOP_DOWN states report a directory
 * before its children and BOTTOM_UP states report it after them. Both kinds consult onEnter before
 * listing, call onFail when listing returns null, and call onLeave once finished.
 */
package unnamed;

import java.io.File;
import java.util.ArrayDeque;
import java.util.Iterator;

import kotlin.NoWhenBranchMatchedException;
import kotlin.io.AccessDeniedException;
import kotlin.io.FileWalkDirection;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Sequence of the files and directories of a file tree.
 * Walks the file tree in depth-first order, visiting directories either top-down or bottom-up.
 */
public final class FileTreeWalk implements Sequence {
	public final FileWalkDirection direction;
	/**
	 * Compared against the stack size in nextFile; the convenience constructor leaves it at
	 * Integer.MAX_VALUE.
	 */
	public final int maxDepth;
	/**
	 * Returning false skips the directory and everything under it, and onLeave is then not called
	 * for it.
	 */
	public final Function1 onEnter;
	/**
	 * Receives the directory and an AccessDeniedException when its listing comes back null.
	 */
	public final Function2 onFail;
	public final Function1 onLeave;
	public final File root;

	public FileTreeWalk(File root, FileWalkDirection direction, Function1 onEnter, Function1 onLeave, Function2 onFail, int maxDepth) {
		this.root = root;
		this.direction = direction;
		this.onEnter = onEnter;
		this.onLeave = onLeave;
		this.onFail = onFail;
		this.maxDepth = maxDepth;
	}

	public FileTreeWalk(File root, FileWalkDirection direction, Function1 onEnter, Function1 onLeave, Function2 onFail, int maxDepth, int mask, DefaultConstructorMarker marker) {
		// Bit 2 of mask forces TOP_DOWN and bit 32 forces unlimited depth; the callbacks are
		// always passed through as given.
		this(root, (mask & 2) != 0 ? FileWalkDirection.TOP_DOWN : direction, onEnter, onLeave, onFail, (mask & 32) != 0 ? Integer.MAX_VALUE : maxDepth);
	}

	public static final FileWalkDirection access$getDirection$p(FileTreeWalk fileTreeWalk) {
		return fileTreeWalk.direction;
	}

	public static final int access$getMaxDepth$p(FileTreeWalk fileTreeWalk) {
		return fileTreeWalk.maxDepth;
	}

	public static final Function1 access$getOnEnter$p(FileTreeWalk fileTreeWalk) {
		return fileTreeWalk.onEnter;
	}

	public static final Function2 access$getOnFail$p(FileTreeWalk fileTreeWalk) {
		return fileTreeWalk.onFail;
	}

	public static final Function1 access$getOnLeave$p(FileTreeWalk fileTreeWalk) {
		return fileTreeWalk.onLeave;
	}

	public static final File access$getRoot$p(FileTreeWalk fileTreeWalk) {
		return fileTreeWalk.root;
	}

	/**
	 * Base class for state with file list iteration.
	 */
	public abstract static class DirectoryState extends WalkNode {
		public DirectoryState(File file) {
			super(file);
		}
	}

	/**
	 * One stack entry: next returns the following file, or null once the entry is exhausted and
	 * should be popped.
	 */
	public abstract static class WalkNode {
		public final File root;

		public WalkNode(File file) {
			Intrinsics.checkNotNullParameter(file, "root");
			this.root = file;
		}

		public final File getRoot() {
			return this.root;
		}

		public abstract File next();
	}

	/**
	 * Depth-first iterator to treat file system as a tree: directories are nodes and files are leafs.
	 */
	public final class WalkIterator extends AbstractIterator {
		/**
		 * Its size is the current depth, counting the root's own state as 1.
		 */
		public final ArrayDeque<WalkNode> stack = new ArrayDeque<>();

		public WalkIterator() {
			// A root directory starts a directory state and a regular file starts a one-shot
			// state; anything else, such as a missing path, ends the iteration at once.
			if (FileTreeWalk.access$getRoot$p(FileTreeWalk.this).isDirectory()) {
				this.stack.push(createNode(FileTreeWalk.access$getRoot$p(FileTreeWalk.this)));
				return;
			}
			if (FileTreeWalk.access$getRoot$p(FileTreeWalk.this).isFile()) {
				this.stack.push(new SingleFileState(FileTreeWalk.access$getRoot$p(FileTreeWalk.this)));
			} else {
				done();
			}
		}

		@Override
		public void computeNext() {
			File file = nextFile();
			if (file != null) {
				setNext(file);
			} else {
				done();
			}
		}

		public final File nextFile() {
			while (true) {
				// An empty stack means every state has been popped, so the walk is over.
				WalkNode state = this.stack.peek();
				if (state == null) {
					return null;
				}
				File file = state.next();
				if (file == null) {
					this.stack.pop();
				} else {
					// An entry equal to the state's own root is that directory reporting itself,
					// so it is returned rather than pushed again. At the depth limit, a
					// subdirectory is returned as a plain entry without being entered; with
					// maxDepth 1, children of the root come back but are never listed.
					if (Intrinsics.areEqual(file, state.getRoot()) || !file.isDirectory() || this.stack.size() >= FileTreeWalk.access$getMaxDepth$p(FileTreeWalk.this)) {
						return file;
					}
					// The new state yields the directory itself first (top-down) or last
					// (bottom-up), so it is not returned here.
					this.stack.push(createNode(file));
				}
			}
		}

		/**
		 * Throws for any direction other than the two handled.
		 */
		public final DirectoryState createNode(File file) {
			DirectoryState directoryState;
			switch (FileTreeWalk.access$getDirection$p(FileTreeWalk.this)) {
				case TOP_DOWN:
					directoryState = new TopDownState(file);
					break;
				case BOTTOM_UP:
					directoryState = new BottomUpState(file);
					break;
				default:
					throw new NoWhenBranchMatchedException();
			}
			return directoryState;
		}

		public final class BottomUpState extends DirectoryState {
			/**
			 * Keeps a failed listing from being retried on later calls.
			 */
			public boolean failed;
			public File[] files;
			public int index;
			public boolean rootVisited;

			public BottomUpState(File file) {
				super(file);
			}

			@Override
			public File next() {
				File file;
				// Runs on the first call only, because files is set or failed becomes true
				// afterward.
				if (!this.failed && this.files == null) {
					Function1 onEnter = FileTreeWalk.access$getOnEnter$p(FileTreeWalk.this);
					if (onEnter != null && !((Boolean) onEnter.invoke(getRoot())).booleanValue()) {
						return null;
					}
					this.files = getRoot().listFiles();
					File[] listed = this.files;
					if (listed == null) {
						Function2 onFail = FileTreeWalk.access$getOnFail$p(FileTreeWalk.this);
						if (onFail != null) {
							onFail.invoke(getRoot(), new AccessDeniedException(getRoot(), null, "Cannot list files in a directory", 2, null));
						}
						this.failed = true;
					}
				}
				File[] current = this.files;
				if (current != null && this.index < current.length) {
					File[] remaining = this.files;
					Intrinsics.checkNotNull(remaining);
					int i = this.index;
					this.index = i + 1;
					return remaining[i];
				}
				// After every child, the directory itself is returned once; the call after that
				// fires onLeave and ends the state. An empty or unreadable directory still reports
				// itself.
				if (!this.rootVisited) {
					this.rootVisited = true;
					file = getRoot();
				} else {
					Function1 onLeave = FileTreeWalk.access$getOnLeave$p(FileTreeWalk.this);
					if (onLeave != null) {
						onLeave.invoke(getRoot());
					}
					file = null;
				}
				return file;
			}
		}

		public final class SingleFileState extends WalkNode {
			public boolean visited;

			public SingleFileState(File file) {
				super(file);
			}

			@Override
			public File next() {
				if (this.visited) {
					return null;
				}
				this.visited = true;
				return getRoot();
			}
		}

		public final class TopDownState extends DirectoryState {
			public File[] fileList;
			public int fileIndex;
			public boolean rootVisited;

			public TopDownState(File file) {
				super(file);
			}

			@Override
			public File next() {
				// The first call returns the directory itself if onEnter allows it; otherwise null
				// pops the state with no listing and no onLeave.
				if (!this.rootVisited) {
					Function1 onEnter = FileTreeWalk.access$getOnEnter$p(FileTreeWalk.this);
					if (onEnter == null || ((Boolean) onEnter.invoke(getRoot())).booleanValue()) {
						this.rootVisited = true;
						return getRoot();
					}
					return null;
				}
				// Every child has been handed out, so leave the directory.
				if (this.fileList != null && this.fileIndex >= this.fileList.length) {
					Function1 onLeave = FileTreeWalk.access$getOnLeave$p(FileTreeWalk.this);
					if (onLeave != null) {
						onLeave.invoke(getRoot());
					}
					return null;
				}
				// Listing is delayed until the second call, after the directory itself has been
				// reported.
				if (this.fileList == null) {
					this.fileList = getRoot().listFiles();
					File[] listed = this.fileList;
					if (listed == null) {
						Function2 onFail = FileTreeWalk.access$getOnFail$p(FileTreeWalk.this);
						if (onFail != null) {
							onFail.invoke(getRoot(), new AccessDeniedException(getRoot(), null, "Cannot list files in a directory", 2, null));
						}
					}
					File[] current = this.fileList;
					// An empty listing, or a null one after onFail, fires onLeave immediately and
					// ends the state.
					if (current != null && current.length != 0) {
						File[] remaining = this.fileList;
						Intrinsics.checkNotNull(remaining);
						int i = this.fileIndex;
						this.fileIndex = i + 1;
						return remaining[i];
					}
					Function1 onLeave = FileTreeWalk.access$getOnLeave$p(FileTreeWalk.this);
					if (onLeave != null) {
						onLeave.invoke(getRoot());
					}
					return null;
				}
				File[] remaining = this.fileList;
				Intrinsics.checkNotNull(remaining);
				int i = this.fileIndex;
				this.fileIndex = i + 1;
				return remaining[i];
			}
		}
	}

	@Override
	public Iterator iterator() {
		// Each iterator starts a fresh walk from the root with its own stack.
		return new WalkIterator();
	}

	public FileTreeWalk(File file, FileWalkDirection fileWalkDirection) {
		// Mask 32 replaces the 0 depth with Integer.MAX_VALUE; no callbacks are set.
		this(file, fileWalkDirection, null, null, null, 0, 32, null);
	}
}
