// Stand-in for the AWS SDK's string helpers (the UTF-8 charset).
package com.amazonaws.util;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class StringUtils {
    public static final Charset UTF8 = StandardCharsets.UTF_8;
}
