package com.fennerix.jackson.json;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * The {@link JsonProcessor} provides the ability to parse and process json.
 */
public interface JsonProcessor {
	
	/**
	 * Parse the json into the provided class.
	 *
	 * @param json  The json.
	 * @param clz   The class that the parsed json defines.
	 * @param <T> The type to be parsed into.
	 * @return The entity.
	 * @throws JsonProcessorException If the json could not be parsed into an object.
	 */
	<T> T read(String json, Class<T> clz) throws JsonProcessorException;
	
	/**
	 * Parse the json into the provided class.
	 *
	 * @param is    The json stream.
	 * @param clz   The class that the parsed json defines.
	 * @param <T> The type to be parsed into.
	 * @return The entity.
	 * @throws JsonProcessorException If the json could not be parsed into an object.
	 */
	<T> T read(InputStream is, Class<T> clz) throws JsonProcessorException;
	
	/**
	 * Generate json string from the provided entity and write them to the output stream.
	 *
	 * @param os     The output stream to write to.
	 * @param entity The entity to serialize into and write.
	 * @param <T>  The type of the object to serialize.
	 * @throws JsonProcessorException If the json could not be generated.
	 */
	<T> void write(OutputStream os, T entity) throws JsonProcessorException;
	
}
