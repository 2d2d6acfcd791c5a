/*
 * Adapts one Jackson ObjectMapper to the JsonProcessor interface: it parses JSON from a string or
 * a UTF-8 byte stream into a requested class, and writes an entity as UTF-8 JSON to a stream. Each
 * method wraps Jackson's checked failures in a JsonProcessorException whose message says whether
 * parsing or writing failed.
 */
package com.fennerix.jackson.json;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * A {@link JsonProcessor} that uses <a href="https://github.com/FasterXML/jackson">Jackson</a>.
 */
class JacksonJsonProcessor implements JsonProcessor {
	
	/**
	 * The same charset is used for decoding and encoding, so bytes this class writes can be read
	 * back by it.
	 */
	private static final Charset CHARSET = StandardCharsets.UTF_8;
	
	/**
	 * Buffer Size
	 */
	private static final int BUFFER_SIZE = 32 * 1024;
	
	/**
	 * Entity {@link ObjectMapper}
	 */
	private final ObjectMapper mapper = new ObjectMapper();
	
	@Override
	public <T> T read(String json, Class<T> clz) throws JsonProcessorException {
		try {
			return mapper.readValue(json, clz);
		} catch (JsonProcessingException e) {
			throw new JsonProcessorException("Failed to parse json", e);
		}
	}
	
	@Override
	public <T> T read(InputStream is, Class<T> clz) throws JsonProcessorException {
		// Try-with-resources closes the reader, and with it the caller's InputStream, whether
		// parsing succeeds or fails.
		try (BufferedReader br = new BufferedReader(new InputStreamReader(is, CHARSET), BUFFER_SIZE)) {
			return mapper.readValue(br, clz);
		} catch (IOException e) {
			throw new JsonProcessorException("Failed to parse json", e);
		}
	}
	
	@Override
	public <T> void write(OutputStream os, T entity) throws JsonProcessorException {
		// Closing the writer flushes its 32 KiB buffer and also closes the caller's OutputStream.
		try (BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(os, CHARSET), BUFFER_SIZE)) {
			mapper.writeValue(bw, entity);
		} catch (IOException e) {
			throw new JsonProcessorException("Failed to write json", e);
		}
	}
	
}
