/* Stand-in for Luban (top.zibin.luban), not served by any registry here: only the members this
   app calls, written from its callers. */
package top.zibin.luban;

/**
 * Decides whether the file at a path is compressed; when it returns false the original file is
 * handed back unchanged.
 */
public interface CompressionPredicate {

    boolean apply(String path);
}
