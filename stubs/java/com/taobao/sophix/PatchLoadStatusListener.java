/* Stand-in for Aliyun Sophix hotfix (com.taobao.sophix), not served by any registry here: only
   the members this app calls, written from its callers. */
package com.taobao.sophix;

/**
 * Patch load callback given to {@link SophixManager#setPatchLoadStatusStub}: load mode, result
 * code, a readable message and the patch version handled.
 */
public interface PatchLoadStatusListener {
    void onLoad(int mode, int code, String info, int handlePatchVersion);
}
