#!/usr/bin/env python3
"""Compiles src/main/java (Kotlin with the Compose plugin, then javac) against the build's class path and
prints the errors per file.

usage: tools/whole-tree.py            the whole tree, src/build/out-of-build.txt ignored
       tools/whole-tree.py --update   compile, drop every file with an error, again until what is left compiles;
                                      then rewrite src/build/out-of-build.txt with the dropped files and each
                                      one's first error as its reason

Needs one `mvn -DskipTests package` (or generate-sources) first: AAR classes and R in target/."""
import glob, os, re, shutil, subprocess, sys, tempfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, 'src/main/java')
STUBS = os.path.join(ROOT, 'stubs/android/java')
LIST = os.path.join(ROOT, 'src/build/out-of-build.txt')
M2 = os.path.expanduser('~/.m2/repository')
TARGET = os.path.join(ROOT, 'target')


def jar(pattern):
    found = sorted(glob.glob(os.path.join(M2, pattern)))
    if not found:
        sys.exit('missing ' + pattern + ': run mvn -DskipTests package first')
    return found[-1]


def classpath():
    cp_file = os.path.join(TARGET, 'cp.txt')
    if not os.path.exists(cp_file):
        subprocess.run(['mvn', '-q', 'dependency:build-classpath', '-Dmdep.outputFile=' + cp_file], cwd=ROOT,
                       check=True)
    jars = [p for p in open(cp_file).read().strip().split(':') if p.endswith('.jar')]
    classes = os.path.join(TARGET, 'aar-classes')
    if not os.path.isdir(classes):
        os.makedirs(classes)
        for f in glob.glob(os.path.join(TARGET, 'aar/*/classes.jar')) + glob.glob(os.path.join(TARGET, 'aar/*/libs/*.jar')):
            subprocess.run(['unzip', '-qo', f, '-d', classes], check=False)
        tools = os.path.join(TARGET, 'build-tools')
        subprocess.run(['java', '-cp', ':'.join(os.path.join(tools, j) for j in ('asm.jar', 'asm-commons.jar', 'asm-tree.jar')),
                        os.path.join(ROOT, 'src/build/Jetify.java'), os.path.join(classes, 'com/alibaba/android/arouter'),
                        os.path.join(classes, 'com/scwang/smart')], check=True)
    return [classes] + jars


def kotlinc_cp():
    v = '2.3.21'
    return ':'.join([jar(f'org/jetbrains/kotlin/kotlin-compiler-embeddable/{v}/*.jar'),
                     jar(f'org/jetbrains/kotlin/kotlin-stdlib/{v}/kotlin-stdlib-{v}.jar'),
                     jar(f'org/jetbrains/kotlin/kotlin-script-runtime/{v}/*.jar'),
                     jar('org/jetbrains/kotlin/kotlin-reflect/*/kotlin-reflect-*.jar'),
                     jar(f'org/jetbrains/kotlin/kotlin-daemon-embeddable/{v}/*.jar'),
                     jar('org/jetbrains/intellij/deps/trove4j/*/*.jar'), jar('org/jetbrains/annotations/13.0/annotations-13.0.jar'),
                     jar('org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/*/kotlinx-coroutines-core-jvm-*.jar')])


ERR = re.compile(r'^(?:e: )?(?:file://)?(/[^:]+\.(?:java|kt)):(\d+)(?::\d+)?:? (?:error: )?(.*)$')


def errors(text, tree):
    per = {}
    for line in text.splitlines():
        m = ERR.match(line.strip())
        if m and m.group(1).startswith(tree):
            per.setdefault(os.path.relpath(m.group(1), tree), []).append(m.group(2) + ': ' + m.group(3))
        elif line.startswith('e: ') and per:
            pass
    return per


def compile_set(files, cp, java_always=False):
    """Returns {file: [errors]} for the given relative paths, compiled as the build would."""
    work = tempfile.mkdtemp(prefix='whole-tree-')
    tree = os.path.join(work, 'src')
    for f in files:
        os.makedirs(os.path.dirname(os.path.join(tree, f)), exist_ok=True)
        shutil.copy(os.path.join(SRC, f), os.path.join(tree, f))
    r_dir = os.path.join(TARGET, 'generated-sources/r')
    kout = os.path.join(work, 'kotlin')
    kts = [os.path.join(tree, f) for f in files if f.endswith('.kt')]
    per, kotlin_log = {}, ''
    if kts:
        p = subprocess.run(['java', '-Xmx6g', '-cp', kotlinc_cp(), 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler',
                            '-no-stdlib', '-no-reflect', '-jvm-target', '17', '-nowarn', '-Xnullability-annotations=@android.annotation:ignore',
                            '-Xplugin=' + os.path.join(TARGET, 'kotlin-plugins/compose-compiler-plugin.jar'),
                            '-cp', ':'.join(cp), '-d', kout, tree, r_dir, STUBS], capture_output=True, text=True)
        kotlin_log = p.stdout + p.stderr
        per = errors(kotlin_log, tree)
        if p.returncode != 0 and not per:
            print(p.stdout[-3000:], p.stderr[-3000:])
        if per and not java_always:
            return per, True
    javas = [os.path.join(tree, f) for f in files if f.endswith('.java')]
    javas += glob.glob(os.path.join(r_dir, '**/*.java'), recursive=True)
    javas += glob.glob(os.path.join(STUBS, '**/*.java'), recursive=True)
    argfile = os.path.join(work, 'files.txt')
    open(argfile, 'w').write('\n'.join(javas))
    p = subprocess.run(['javac', '-J-Xmx6g', '-d', os.path.join(work, 'classes'), '-proc:none', '-implicit:none',
                        '-nowarn', '-encoding', 'UTF-8', '-Xmaxerrs', '100000', '-XDshould-stop.ifError=FLOW',
                        '-cp', ':'.join(cp + [kout]), '@' + argfile], capture_output=True, text=True)
    open(os.path.join(TARGET, 'whole-tree.log'), 'w').write(kotlin_log + p.stdout + p.stderr)
    kper = per
    per = errors(p.stdout + p.stderr, tree)
    per.update(kper)
    shutil.rmtree(work, ignore_errors=True)
    return per, False


def all_files():
    out = []
    for d, _, fs in os.walk(SRC):
        out += [os.path.relpath(os.path.join(d, f), SRC) for f in fs if f.endswith(('.java', '.kt'))]
    return sorted(out)


def main():
    cp = classpath()
    files = all_files()
    if '--update' not in sys.argv:
        # Kotlin first: the .kt files with errors are left out until the rest compiles, so that javac sees
        # the Kotlin classes that do compile
        kotlin_errors, left = {}, list(files)
        while True:
            per, kotlin_failed = compile_set(left, cp)
            if not kotlin_failed:
                break
            kotlin_errors.update(per)
            left = [f for f in left if f not in per]
        per.update(kotlin_errors)
        for f in sorted(per):
            print(f'{f}: {len(per[f])} errors')
            for e in per[f][:5]:
                print('    ' + e)
        print(f'{len(per)} files with errors (Java compiled against the Kotlin files that compile),'
              f' {sum(map(len, per.values()))} errors')
        return
    dropped = {}
    left = list(files)
    while True:
        per, kotlin_only = compile_set(left, cp)
        if not per:
            break
        for f, es in per.items():
            dropped[f] = es[0].split(': ', 1)[1][:160]
        left = [f for f in left if f not in per]
        print(f'dropped {len(per)}, {len(left)} left', flush=True)
    with open(LIST, 'w') as out:
        out.write('# Files of src/main/java that are out of the build (Ant patterns, one a line). Each follows a\n'
                  '# comment with the first error it had when tools/whole-tree.py --update last ran.\n')
        for f in sorted(dropped):
            out.write(f'# {dropped[f]}\n{f}\n')
    print(f'{len(left)} files compile, {len(dropped)} out of the build')


if __name__ == '__main__':
    main()
