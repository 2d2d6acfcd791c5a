package com.fennerix.jackson.json;

/**
 * A builder for {@link JsonProcessor}
 */
public class JsonProcessorBuilder {
	
	/**
	 * @return A {@link JacksonJsonProcessor}
	 */
	public JsonProcessor jacksonProcessor() {
		// Each call returns a new processor with its own ObjectMapper.
		return new JacksonJsonProcessor();
	}
	
}
