#!/usr/bin/env python3
"""Recomputes the part of build/excluded.txt below its marker: the source files that do not compile yet.

Starts from every file of src/main/java and stubs/ less the lines above the marker (files kept out for a reason that
the README gives), compiles with Maven, moves each file that the Kotlin or the Java compile reports an error in to
the list, and repeats until the build compiles. Run it after bringing files in: python3 build/fixpoint.py
"""
import os
import re
import subprocess
import sys

MARKER = '# --- below: does not compile yet (recomputed by build/fixpoint.py) ---'
ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
LIST = os.path.join(ROOT, 'build', 'excluded.txt')
BUILD = os.path.join(ROOT, 'target', 'src-build') + '/'
ERROR = re.compile(r'^\[ERROR\] (?:e: )?(?:file://)?(/\S+?\.(?:java|kt))[:\[]', re.M)


def read_list():
    with open(LIST, encoding='utf-8') as handle:
        lines = handle.read().splitlines()
    head = lines[:lines.index(MARKER)] if MARKER in lines else lines
    tail = lines[len(head) + 1:] if MARKER in lines else []
    return head, [line for line in tail if line.strip()]


def write_list(head, failing):
    with open(LIST, 'w', encoding='utf-8') as handle:
        handle.write('\n'.join(head + [MARKER] + sorted(set(failing))) + '\n')


def source_of(path):
    """Maps a file of target/src-build back to its source path (src/main/java or stubs/)."""
    rel = path[len(BUILD):]
    for base in ('src/main/java/', 'stubs/'):
        if os.path.exists(os.path.join(ROOT, base, rel)):
            return base + rel
    return None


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


def main():
    head, failing = read_list()
    if '--from-scratch' in sys.argv:
        failing = []
    for round_number in range(1, 100):
        write_list(head, failing)
        run = subprocess.run(['mvn', '-B', '-o', '-q', 'compile'], cwd=ROOT, capture_output=True, text=True)
        paths = {source_of(path) for path in ERROR.findall(run.stdout) if path.startswith(BUILD)}
        paths.add(crashed_file(run.stdout))
        paths.discard(None)
        print(f'round {round_number}: {len(paths)} files with errors', *sorted(paths)[:5], flush=True)
        if not paths:
            if run.returncode != 0:
                print(run.stdout[-3000:])
                return 1
            return 0
        failing += sorted(paths)
    return 1


if __name__ == '__main__':
    sys.exit(main())
