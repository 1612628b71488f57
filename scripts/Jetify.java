// Run by scripts/resources.sh: rewrites the support-library names in the classes of an AAR built
// against the old Android support library (SmartRefreshLayout's kernel) to their androidx names,
// the job Android's Gradle plugin leaves to Jetifier. Usage: java -cp <asm jars> Jetify.java <dir>
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

/**
 * Only static state and main, so nothing here is instantiated or shared across runs.
 */
public class Jetify {
  /**
   * Insertion order matters because map returns the first key that matches. The ViewPager and
   * CoordinatorLayout keys therefore sit before their broader packages. For example,
   * "android/support/v4/view/ViewPager$OnPageChangeListener" hits the ViewPager entry and becomes
   * "androidx/viewpager/widget/ViewPager$OnPageChangeListener", not a name under
   * androidx/core/view/.
   */
  static final Map<String, String> PREFIXES = new LinkedHashMap<>();
  static {
    PREFIXES.put("android/support/annotation/", "androidx/annotation/");
    PREFIXES.put("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager");
    PREFIXES.put("android/support/v4/view/", "androidx/core/view/");
    PREFIXES.put("android/support/v4/content/", "androidx/core/content/");
    PREFIXES.put("android/support/v4/widget/", "androidx/core/widget/");
    PREFIXES.put("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView");
    PREFIXES.put("android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout");
    // Anything else under design/widget, apart from CoordinatorLayout above, lands in the material
    // appbar package.
    PREFIXES.put("android/support/design/widget/", "com/google/android/material/appbar/");
  }

  public static void main(String[] args) throws IOException {
    Remapper remapper = new Remapper() {
      @Override
      public String map(String name) {
        // Only the matched prefix is swapped and the rest of the name is kept.
        // "android/support/annotation/NonNull" becomes "androidx/annotation/NonNull"; a name with
        // no matching prefix comes back unchanged.
        for (Map.Entry<String, String> e : PREFIXES.entrySet()) {
          if (name.startsWith(e.getKey())) return e.getValue() + name.substring(e.getKey().length());
        }
        return name;
      }
    };
    List<Path> classes;
    // args[0] must be given. The walk recurses into subdirectories, and its stream is closed
    // before any file is rewritten.
    try (var files = Files.walk(Path.of(args[0]))) {
      classes = files.filter(p -> p.toString().endsWith(".class")).collect(Collectors.toList());
    }
    for (Path p : classes) {
      ClassReader reader = new ClassReader(Files.readAllBytes(p));
      // Flags 0 makes the writer reuse the frames and max sizes read from the input, which stay
      // valid because only names change.
      ClassWriter writer = new ClassWriter(0);
      reader.accept(new ClassRemapper(writer, remapper), 0);
      // Files are overwritten in place. A second run changes nothing, since no androidx or
      // material name starts with any key.
      Files.write(p, writer.toByteArray());
    }
  }
}
