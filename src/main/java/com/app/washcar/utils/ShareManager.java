package com.app.washcar.utils;

/**
 * 友盟分享，同 com.caltezo.utils.ShareManager
 */

public class ShareManager extends com.caltezo.utils.ShareManager {
}
