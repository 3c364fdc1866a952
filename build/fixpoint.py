#!/usr/bin/env python3
"""Recomputes the part of build/excluded.txt below its marker: the source files that do not compile yet.

Starts from every file of src/main/java and stubs/ less the lines above the marker (files kept out for the reason
written on their line), compiles with Maven, moves each file that the Kotlin or the Java compile reports an error in
to the list, with the count and the first of its errors as its reason (a note written after ' -- ' on the line is
kept), and repeats until the build compiles.
Then it writes the list of README.md's "Files out of the build" section from build/excluded.txt, so the two agree.
Run it after bringing files in: python3 build/fixpoint.py (--from-scratch: try every below-marker file again;
--readme: only rewrite the README's list, e.g. after a merge).
"""
import os
import re
import subprocess
import sys

MARKER = '# --- below: does not compile yet (recomputed by build/fixpoint.py) ---'
ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
LIST = os.path.join(ROOT, 'build', 'excluded.txt')
README = os.path.join(ROOT, 'README.md')
README_BEGIN = '<!-- list of build/excluded.txt, written by build/fixpoint.py: edit the file, not this list -->'
README_END = '<!-- end of the list of build/excluded.txt -->'
BUILD = os.path.join(ROOT, 'target', 'src-build') + '/'
ERROR = re.compile(r'^\[ERROR\] (?:e: )?(?:file://)?(/\S+?\.(?:java|kt))[:\[](\S*?)\]? (.*)$')


def split(line):
    """A line of the list is a path, then optionally '  # ' and the reason it is out of the build."""
    path, _, reason = line.partition('#')
    return path.strip(), reason.strip()


def read_list():
    with open(LIST, encoding='utf-8') as handle:
        lines = handle.read().splitlines()
    head = lines[:lines.index(MARKER)] if MARKER in lines else lines
    tail = lines[len(head) + 1:] if MARKER in lines else []
    return head, dict(split(line) for line in tail if line.strip())


def write_list(head, failing):
    body = [f'{path}  # {reason}' if reason else path for path, reason in sorted(failing.items())]
    with open(LIST, 'w', encoding='utf-8') as handle:
        handle.write('\n'.join(head + [MARKER] + body) + '\n')


def source_of(path):
    """Maps a file of target/src-build back to its source path (src/main/java or stubs/)."""
    rel = path[len(BUILD):]
    for base in ('src/main/java/', 'stubs/'):
        if os.path.exists(os.path.join(ROOT, base, rel)):
            return base + rel
    return None


def errors_by_file(output):
    """Each file's distinct errors, as 'message (symbol)', in the order the compilers report them."""
    found = {}
    lines = output.splitlines()
    for at, line in enumerate(lines):
        match = ERROR.match(line)
        if not match or not match.group(1).startswith(BUILD):
            continue
        path, position, message = match.groups()
        detail = ''
        for following in lines[at + 1:at + 3]:
            if following.startswith('['):
                break
            symbol = re.match(r'\s+symbol:\s+(.*)', following)
            if symbol:
                detail = ' ' + ' '.join(symbol.group(1).split())
        errors = found.setdefault(source_of(path), {})
        errors.setdefault(position + message, message.rstrip('.') + detail)
    found.pop(None, None)
    return found


def crashed_file(output):
    """The file whose code generation crashed the Kotlin compiler (its IR dump names the declaring class)."""
    at = output.find('Exception while generating code for')
    for declared in re.findall(r'declared in ([\w.]+)', output[at:]) if at >= 0 else []:
        parts = declared.split('.')
        for end in range(len(parts), 0, -1):
            for name in (parts[end - 1], parts[end - 1][:-2]):
                rel = '/'.join(parts[:end - 1] + [name]) + '.kt'
                if os.path.exists(BUILD + rel):
                    return source_of(BUILD + rel)
    return None


def short(path):
    """A path as the README names it: unnamed/X.java and the like, without the src/main/java/ prefix."""
    return path[len('src/main/java/'):] if path.startswith('src/main/java/') else path


def write_readme():
    """Writes README.md's list of the files out of the build from build/excluded.txt, between its two markers."""
    head, failing = read_list()
    above = [split(line) for line in head if line.strip() and not line.startswith('#')]
    out = [README_BEGIN, f'Kept out for a reason of their own (above the marker; {len(above)} files):', '']
    out += [f'- `{short(path)}`: {reason}' for path, reason in above]
    out += ['', f'Not compiling yet (below the marker; {len(failing)} files), each with the count of its errors '
            'and the first of them, as the compile reported them when `build/fixpoint.py` moved it out (after `--`, a note '
            'on why the mend is more than a small one):', '']
    out += [f'- `{short(path)}`: {reason}' for path, reason in sorted(failing.items())]
    out += ['', README_END]
    with open(README, encoding='utf-8') as handle:
        text = handle.read()
    start, end = text.index(README_BEGIN), text.index(README_END) + len(README_END)
    with open(README, 'w', encoding='utf-8') as handle:
        handle.write(text[:start] + '\n'.join(out) + text[end:])


def main():
    if '--readme' in sys.argv:
        write_readme()
        return 0
    head, failing = read_list()
    notes = {path: reason.split(' -- ', 1)[1] for path, reason in failing.items() if ' -- ' in reason}
    if '--from-scratch' in sys.argv:
        failing = {}
    for round_number in range(1, 100):
        write_list(head, failing)
        run = subprocess.run(['mvn', '-B', '-o', '-q', 'compile'], cwd=ROOT, capture_output=True, text=True)
        found = errors_by_file(run.stdout)
        crashed = crashed_file(run.stdout)
        if crashed and crashed not in found:
            found[crashed] = {'crash': 'crashes the Kotlin compiler\'s code generation'}
        print(f'round {round_number}: {len(found)} files with errors', *sorted(found)[:5], flush=True)
        if not found:
            write_readme()
            if run.returncode != 0:
                print(run.stdout[-3000:])
                return 1
            return 0
        for path, errors in found.items():
            messages = list(errors.values())
            count = f'{len(messages)} error' + ('s' if len(messages) > 1 else '')
            failing[path] = f'{count}: {messages[0]}' + (f' -- {notes[path]}' if path in notes else '')
    return 1


if __name__ == '__main__':
    sys.exit(main())
