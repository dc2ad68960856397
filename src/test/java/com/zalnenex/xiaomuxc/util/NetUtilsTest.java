/*
 * Checks NetUtils.buildSign on five parameters. The parameters are sorted by key in the caller's
 * own list, each value is URL-encoded, an empty value stays as "key=", the key K is appended as a
 * last pair, and the MD5 digest comes out in upper-case hex.
 */
package com.zalnenex.xiaomuxc.util;

import static org.junit.Assert.assertEquals;

import com.zalnenex.xiaomuxc.http.SortableKeyValue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NetUtilsTest {

    @Test
    public void signSortsEncodesAppendsKeyAndUpperCasesMd5() {
        List<SortableKeyValue> params = new ArrayList<>();
        params.add(new SortableKeyValue("nonce_str", "abc"));
        params.add(new SortableKeyValue("mobile", "13800000000"));
        params.add(new SortableKeyValue("empty", ""));
        params.add(new SortableKeyValue("birth", "1980-1-2"));
        // The sort is case-sensitive: uppercase 'I' sorts before lowercase 'b', so IDAddress comes
        // first.
        params.add(new SortableKeyValue("IDAddress", "北京 市"));

        // md5("IDAddress=%E5%8C%97%E4%BA%AC+%E5%B8%82&birth=1980-1-2&empty=&mobile=13800000000&nonce_str=abc&key=K")
        assertEquals("7D744F0B40F74C07B5810DBC96277F31", NetUtils.buildSign(params, "K"));
        // Checked after the call, so this shows buildSign reorders the list that was passed in,
        // not a copy of it.
        assertEquals("IDAddress", params.get(0).getKey());
        assertEquals("nonce_str", params.get(4).getKey());
    }
}
