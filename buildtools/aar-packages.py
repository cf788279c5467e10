# prints the package of every extracted AAR's manifest, joined by ':' (aapt --extra-packages)
import os,re,sys
d=sys.argv[1]; out=set()
for n in sorted(os.listdir(d)):
    m=os.path.join(d,n,'AndroidManifest.xml')
    if os.path.isdir(os.path.join(d,n,'res')) and os.path.isfile(m):
        p=re.search(r'package="([^"]+)"',open(m,encoding='utf-8',errors='replace').read())
        if p: out.add(p.group(1))
print(':'.join(sorted(out)))
