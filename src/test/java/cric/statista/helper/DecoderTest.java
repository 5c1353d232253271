package cric.statista.helper;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DecoderTest {
	@Test
	public void replacesEntitiesAndMarkersInOrder() {
		assertEquals("<b>Tom & Jerry's</b> \"$5\"", Decoder.decode("  &lt;b&gt;Tom &amp; Jerry&apos;s&lt;/b&gt; /q//USD/5&quot; "));
		assertEquals("&lt;", Decoder.decode("&amp;lt;"));
		assertEquals("<p>a<br>b</p>", Decoder.decode("/n1a/b/b/n2"));
	}
}
