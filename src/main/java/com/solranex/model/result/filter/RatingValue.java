package com.solranex.model.result.filter;

import com.solranex.model.result.Value;

/**
 * A rating option.
 */
public class RatingValue extends Value {
}
