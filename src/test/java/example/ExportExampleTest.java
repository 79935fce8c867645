/*
 * Exports through the example host: only language R appears in the language list each time, and
 * adding language E also yields its strings file and .tlx manifest, each shown with path, hash and
 * content.
 */
package example;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ExportExampleTest
{
	private static final String STRINGS = " f97ee393cc617e20a28644a2bcb1fc62f40ca563bdfedacfe2f03432d3ca5f4b\nru=a\nen=e\n";
	private static final String TLX = "/src/Languages/E/E.tlx 9318db755c2ddb062c52ddf89ec977a3bd868a64a447ed96638e1d8edd567b82\nname=E\nlanguageCode=en\nsynonym.ru=a\n";

	@Test
	public void export() throws Exception
	{
		ExportExample host = ExportExample.start("target/test-workspace");
		assertEquals("R\n", host.export("A", "A", "R:ru"));
		assertEquals("R\n/A/E.lstr" + STRINGS + "/A" + TLX, host.export("A", "A", "R:ru", "E:en:ru=a:en=e"));
		// With a separate language project, the manifest goes to /B.lang while the strings file
		// stays in /B.
		assertEquals("R\n/B/E.lstr" + STRINGS + "/B.lang" + TLX, host.export("B", "B.lang", "R:ru", "E:en:ru=a:en=e"));
	}
}
