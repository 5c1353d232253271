package cric.statista.helper;

public class Decoder {
	public Decoder() {
	}
	/**
	 * Replacements run in order, and replaceAll takes regex patterns. Since "&amp;" is handled
	 * after "&lt;", "&amp;lt;" becomes "&lt;", not "<". Null input throws on trim().
	 */
	public static String decode(String inputString){
		return inputString.trim().
		replaceAll("&percnt;" , "%").
				replaceAll("&lt;" , "<").
				replaceAll("&gt;" , ">").
				replaceAll("&amp;" , "&").
				replaceAll("&apos;" , "'").
				replaceAll("&quot;" , "\"").
				replaceAll("&nbsp;" , " ").
				replaceAll("&ndash; " , "-").
				replaceAll("/amp/" , "&").
				replaceAll("/q/" , "\"").
				replaceAll("/USD/" , "\\$").
				replaceAll("/GBP/" , "\u00a3").
				replaceAll("/JPY/" , "\u00a5").
				replaceAll("/EUR/" , "\u20ac").
				replaceAll("/b/" , "<br>").
				replaceAll("/n1" , "<p>").
				replaceAll("/n2" , "</p>").
				replaceAll("/qa/" , "\">").
				replaceAll("/as/" , "<a").
				replaceAll("/ae/" , "</a>").
				replaceAll("/li/" , "<li>").
				replaceAll("/ol/" , "<ol>").
				replaceAll("/ul/" , "<ul>").
				replaceAll("/eul/" , "</ul>").
				replaceAll("/eol/" , "</ol>").
				replaceAll("/eli/" , "</li>");
	}
}
