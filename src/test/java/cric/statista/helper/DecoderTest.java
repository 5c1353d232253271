/*
 * Checks that Decoder trims its input and turns entities and slash markers into text and HTML.
 */
package cric.statista.helper;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DecoderTest {
	@Test
	public void replacesEntitiesAndMarkersInOrder() {
		// The surrounding spaces are removed, and "/q/" and "/USD/" are markers that decode to a
		// quote and "$".
		assertEquals("<b>Tom & Jerry's</b> \"$5\"", Decoder.decode("  &lt;b&gt;Tom &amp; Jerry&apos;s&lt;/b&gt; /q//USD/5&quot; "));
		// Replacements run one after another in a single pass, so "&amp;lt;" becomes "&lt;" and
		// stops there.
		assertEquals("&lt;", Decoder.decode("&amp;lt;"));
		assertEquals("<p>a<br>b</p>", Decoder.decode("/n1a/b/b/n2"));
	}

	@Test
	public void decodesCurrencyCodesAndClosesLists() {
		assertEquals("\u00a35 \u00a56 \u20ac7", Decoder.decode("/GBP/5 /JPY/6 /EUR/7"));
		// "/eli/" and "/eul/" close the list item and the list that "/li/" and "/ul/" opened.
		assertEquals("<ul><li>a</li></ul>b", Decoder.decode("/ul//li/a/eli//eul/b"));
	}
}
