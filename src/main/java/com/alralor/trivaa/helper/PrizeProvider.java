/*
 * Subclasses FileProvider without adding any members, so all behavior is inherited.
 */
package com.alralor.trivaa.helper;

import androidx.core.content.FileProvider;

public class PrizeProvider extends FileProvider {
}
