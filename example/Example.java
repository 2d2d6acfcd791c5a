/*
 * Reads a two-item JSON array from a String, writes it to an in-memory byte buffer and feeds those
 * same bytes back through the stream reader, so both reads should print alike. A truncated object
 * then shows how a parse failure reaches the caller, and a plain ObjectMapper with the mix-in
 * shows how a shared Item is written.
 */
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fennerix.jackson.json.JsonProcessor;
import com.fennerix.jackson.json.JsonProcessorBuilder;
import com.fennerix.jackson.json.JsonProcessorException;
import com.fennerix.jackson.json.mixin.JsonIdentifyInfoMixin;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Uses the library as a caller would: write, read back, a malformed input and the mix-in.
 */
public class Example {
	
	public static class Item {
		public String name;
		public int count;
		
		@Override
		public String toString() {
			// Arrays.toString calls this, so the printout reads "[Crème x2, Tea x1]".
			return name + " x" + count;
		}
	}
	
	public static class Order {
		public Item main;
		public Item extra;
	}
	
	public static void main(String[] args) throws Exception {
		JsonProcessor processor = new JsonProcessorBuilder().jacksonProcessor();
		Item[] items = processor.read("[{\"name\":\"Crème\",\"count\":2},{\"name\":\"Tea\",\"count\":1}]", Item[].class);
		System.out.println("read from String: " + Arrays.toString(items));
		
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		processor.write(out, items);
		// Decoding as UTF-8 keeps the "è" of "Crème" intact in the printout.
		System.out.println("written: " + new String(out.toByteArray(), StandardCharsets.UTF_8));
		
		Item[] back = processor.read(new ByteArrayInputStream(out.toByteArray()), Item[].class);
		System.out.println("read from InputStream: " + Arrays.toString(back));
		
		try {
			// The input stops after the colon, so parsing fails; the catch prints the wrapped
			// cause's class.
			processor.read("{\"name\":", Item.class);
		} catch (JsonProcessorException e) {
			System.out.println("malformed: " + e.getMessage() + " (" + e.getCause().getClass().getSimpleName() + ")");
		}
		
		// The mix-in goes on a separate ObjectMapper and applies only to Item, not to the
		// processor.
		ObjectMapper mapper = new ObjectMapper().addMixIn(Item.class, JsonIdentifyInfoMixin.class);
		Order order = new Order();
		// Both fields hold one instance, so the second is written as a reference to the first
		// one's id.
		order.main = order.extra = items[0];
		System.out.println("with mix-in: " + mapper.writeValueAsString(order));
	}
	
}
