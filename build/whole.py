#!/usr/bin/env python3
"""The whole-tree measure: compiles every file of src/main/java (build/excluded.txt ignored;
second copies such as A.2.java aside) with stubs/, Kotlin first, then Java even where Kotlin
failed, and prints the errors left, then a count per file.

    python3 build/whole.py [--out DIR] [--quiet] [PATH_PREFIX ...]

Where Kotlin files fail, it compiles the other Kotlin files again without them (KOTLIN_ROUNDS,
default 0), so that javac sees what compiles. It needs one `mvn -B test` (or `mvn -B compile`) run before, for the libraries, the R classes
and target/classpath.txt. --out keeps its output apart (default target/whole), so that several
runs can go at once. Path prefixes limit the printed errors to those files.
"""
import glob, os, re, subprocess, sys

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
M2 = os.path.expanduser('~/.m2/repository')
KOTLIN = '2.2.21'


def jar(group, artifact, version):
    return os.path.join(M2, group.replace('.', '/'), artifact, version, f'{artifact}-{version}.jar')


def kotlin_compiler():
    return ':'.join([
        jar('org.jetbrains.kotlin', 'kotlin-compiler-embeddable', KOTLIN),
        jar('org.jetbrains.kotlin', 'kotlin-stdlib', KOTLIN),
        jar('org.jetbrains.kotlin', 'kotlin-script-runtime', KOTLIN),
        jar('org.jetbrains.kotlin', 'kotlin-reflect', '1.6.10'),
        jar('org.jetbrains.kotlin', 'kotlin-daemon-embeddable', KOTLIN),
        jar('org.jetbrains.kotlinx', 'kotlinx-coroutines-core-jvm', '1.8.0'),
        jar('org.jetbrains', 'annotations', '13.0'),
        jar('org.jetbrains.intellij.deps', 'trove4j', '1.0.20200330'),
    ])


def sources():
    out = []
    for root in (os.path.join(BASE, 'src/main/java'), os.path.join(BASE, 'stubs')):
        for d, _, files in os.walk(root):
            for f in files:
                if f.endswith(('.java', '.kt')) and not re.search(r'\.\d+\.(java|kt)$', f):
                    out.append(os.path.join(d, f))
    return sorted(out)


def main():
    args = sys.argv[1:]
    out = os.path.join(BASE, 'target/whole')
    quiet = '--quiet' in args
    args = [a for a in args if a != '--quiet']
    if '--out' in args:
        i = args.index('--out')
        out = os.path.abspath(args[i + 1])
        del args[i:i + 2]
    prefixes = args
    cpfile = os.path.join(BASE, 'target/classpath.txt')
    if not os.path.exists(cpfile):
        subprocess.run(['mvn', '-B', '-q', '-o', 'dependency:build-classpath',
                        '-Dmdep.outputFile=' + cpfile], cwd=BASE, check=True)
    cp = os.path.join(BASE, 'target/classes') + ':' + open(cpfile).read().strip()
    files = sources()
    kt_out, java_out = os.path.join(out, 'kotlin'), os.path.join(out, 'java')
    for d in (kt_out, java_out):
        subprocess.run(['rm', '-rf', d])
        os.makedirs(d)
    def kotlinc(inputs):
        return subprocess.run(['java', '-Xmx3g', '-cp', kotlin_compiler(), 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler',
                               '-no-stdlib', '-no-reflect', '-jvm-target', '17', '-nowarn',
                               '-Xjvm-default=all-compatibility', '-Xnullability-annotations=@android.annotation:warn',
                               '-cp', cp, '-d', kt_out] + inputs,
                              capture_output=True, text=True, cwd=BASE)
    kt = kotlinc(files)
    # So that javac sees the Kotlin classes that do compile: leave out the failing .kt files and
    # compile the rest again (a few rounds; their errors are those of the first run).
    inputs, again = files, kt
    for _ in range(int(os.environ.get('KOTLIN_ROUNDS', '0'))):
        if again.returncode == 0:
            break
        failing = set(os.path.join(BASE, m.group(1)) for m in
                      re.finditer(r'^(?:e: )?(?:file://)?(\S+?\.kt):\d+:\d+', again.stderr + again.stdout, re.M))
        if not failing:
            break
        inputs = [f for f in inputs if os.path.normpath(f) not in set(map(os.path.normpath, failing))]
        again = kotlinc(inputs)
    argfile = os.path.join(out, 'java-files.txt')
    with open(argfile, 'w') as f:
        f.write('\n'.join(x for x in files if x.endswith('.java') and os.path.exists(x)))
    jv = subprocess.run(['javac', '-J-Xmx3g', '-nowarn', '-proc:none', '--release', '17', '-Xmaxerrs', '100000',
                         '-encoding', 'UTF-8', '-cp', kt_out + ':' + cp, '-d', java_out, '@' + argfile],
                        capture_output=True, text=True)
    errors = {}
    lines = []
    for line in kt.stderr.splitlines() + kt.stdout.splitlines():
        m = re.match(r'(?:e: )?(?:file://)?(\S+?\.kt):(\d+):(\d+):? (?:error: )?(.*)', line)
        if m and (line.startswith('e:') or 'error' in line):
            path = os.path.relpath(os.path.join(BASE, m.group(1)), BASE)
            errors[path] = errors.get(path, 0) + 1
            lines.append(f'{path}:{m.group(2)}: {m.group(4)}')
    for line in jv.stdout.splitlines() + jv.stderr.splitlines():
        m = re.match(r'(/\S+?\.java):(\d+): error: (.*)', line)
        if m:
            path = os.path.relpath(m.group(1), BASE)
            errors[path] = errors.get(path, 0) + 1
            lines.append(f'{path}:{m.group(2)}: {m.group(3)}')
    if not quiet:
        for line in lines:
            if not prefixes or any(line.startswith(p) for p in prefixes):
                print(line)
    print('\n== errors per file')
    for path, n in sorted(errors.items(), key=lambda x: -x[1]):
        if not prefixes or any(path.startswith(p) for p in prefixes):
            print(f'{n:6d}  {path}')
    root = subprocess.run(['git', 'rev-list', '--max-parents=0', 'HEAD'], cwd=BASE, capture_output=True,
                          text=True).stdout.split()[-1]
    first = set(subprocess.run(['git', 'ls-tree', '-r', '--name-only', root, 'src/main/java'], cwd=BASE,
                               capture_output=True, text=True).stdout.split())
    first = [os.path.relpath(f, BASE) for f in files if os.path.relpath(f, BASE) in first]
    bad = [f for f in first if f in errors]
    print(f'\n== {sum(errors.values())} errors in {len(errors)} files; Kotlin compiler exit {kt.returncode}, '
          f'javac exit {jv.returncode}; first-commit files without errors: {len(first) - len(bad)} of {len(first)}; '
          f'Kotlin files javac saw compiled: {sum(1 for f in inputs if f.endswith(".kt"))} '
          f'(left out: {sum(1 for f in files if f.endswith(".kt")) - sum(1 for f in inputs if f.endswith(".kt"))})')
    print('   (javac reports no errors of a later phase while earlier ones remain; Kotlin classes that failed '
          'are missing to javac)')


if __name__ == '__main__':
    main()
