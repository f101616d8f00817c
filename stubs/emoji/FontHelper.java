// Stand-in for a library internal that only a DeferredTask kind nothing constructs reaches (emoji2 FontProviderHelper); only the members the project names.
package emoji;

public class FontHelper {
}
