package com.fennerix.jackson.json.mixin;

import com.fasterxml.jackson.annotation.JsonIdentityInfo;
import com.fasterxml.jackson.annotation.ObjectIdGenerators;

/**
 * Mixin to add the {@link JsonIdentityInfo} annotation to the serialized json.
 */
@JsonIdentityInfo(generator = ObjectIdGenerators.IntSequenceGenerator.class)
public interface JsonIdentifyInfoMixin {
	
}
