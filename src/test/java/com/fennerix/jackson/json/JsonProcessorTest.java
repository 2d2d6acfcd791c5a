/*
 * Tests the builder's processor against one two-item JSON array: reading from a String and from a
 * UTF-8 stream, writing back byte for byte, and wrapping parse and write failures in
 * JsonProcessorException with the Jackson exception kept as the cause. The last test uses a
 * separate ObjectMapper with the identity mix-in to check that a repeated reference is written
 * once and read back as one object. JUnit creates a new instance for each test method, so each
 * test gets its own processor.
 */
package com.fennerix.jackson.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fennerix.jackson.json.mixin.JsonIdentifyInfoMixin;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class JsonProcessorTest {
	
	public static class Item {
		public String name;
		public int age;
	}
	
	/**
	 * The "ë" checks UTF-8 handling, and since written output must equal this string exactly, it
	 * stays compact with fields in declaration order.
	 */
	private static final String ITEMS = "[{\"name\":\"Zoë\",\"age\":5},{\"name\":\"Bo\",\"age\":7}]";
	
	private final JsonProcessor processor = new JsonProcessorBuilder().jacksonProcessor();
	
	@Test
	public void readsString() throws Exception {
		Item[] items = processor.read(ITEMS, Item[].class);
		assertEquals(2, items.length);
		assertEquals("Bo", items[1].name);
	}
	
	@Test
	public void readsUtf8Stream() throws Exception {
		Item[] items = processor.read(new ByteArrayInputStream(ITEMS.getBytes(StandardCharsets.UTF_8)), Item[].class);
		assertEquals(2, items.length);
		assertEquals("Zoë", items[0].name);
	}
	
	@Test
	public void writesUtf8Json() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		processor.write(out, processor.read(ITEMS, Item[].class));
		// Exact equality means the writer adds no whitespace and keeps name before age.
		assertEquals(ITEMS, new String(out.toByteArray(), StandardCharsets.UTF_8));
	}
	
	@Test
	public void wrapsFailures() {
		try {
			// Input ends after "name":, a parse failure from a String.
			processor.read("[{\"name\":", Item[].class);
			fail();
		} catch (JsonProcessorException e) {
			assertTrue(e.getCause() instanceof JsonProcessingException);
		}
		try {
			// The unquoted field name fails to parse on the stream path.
			processor.read(new ByteArrayInputStream("{name}".getBytes(StandardCharsets.UTF_8)), Item[].class);
			fail();
		} catch (JsonProcessorException e) {
			assertTrue(e.getCause() instanceof JsonProcessingException);
		}
		try {
			// A bare Object has no properties to write, and the test expects this to arrive
			// wrapped with a fixed message.
			processor.write(new ByteArrayOutputStream(), new Object());
			fail();
		} catch (JsonProcessorException e) {
			assertEquals("Failed to write json", e.getMessage());
			assertTrue(e.getCause() instanceof JsonProcessingException);
		}
	}
	
	@Test
	public void mixinWritesRepeatedReferenceAsId() throws Exception {
		ObjectMapper mapper = new ObjectMapper().addMixIn(Item.class, JsonIdentifyInfoMixin.class);
		Item item = processor.read(ITEMS, Item[].class)[0];
		String json = mapper.writeValueAsString(new Item[] {item, item});
		// The first occurrence carries "@id":1 ahead of its fields; the second is written only as
		// 1.
		assertEquals("[{\"@id\":1,\"name\":\"Zoë\",\"age\":5},1]", json);
		Item[] back = mapper.readValue(json, Item[].class);
		// Id 1 resolves to the same instance, not an equal copy.
		assertSame(back[0], back[1]);
	}
	
}
