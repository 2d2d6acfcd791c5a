package com.fennerix.jackson.json;

/**
 * An exception that will be thrown if json cannot be serialized or deserialized.
 */
public class JsonProcessorException extends Exception {
	
	/**
	 * serialVersionUID field
	 */
	private static final long serialVersionUID = -1393268176312990623L;
	
	/**
	 * The processor uses this form so the Jackson or I/O failure stays attached as cause.
	 */
	public JsonProcessorException(String message, Throwable cause) {
		super(message, cause);
	}
	
	public JsonProcessorException(String message) {
		super(message);
	}
	
}
