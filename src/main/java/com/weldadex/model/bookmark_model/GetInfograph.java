package com.weldadex.model.bookmark_model;

import java.io.Serializable;

/**
 * Only named as the element type of a list field in BookmarkAdapter; nothing fills or reads it.
 */
public class GetInfograph implements Serializable {

    private final static long serialVersionUID = 3589421360383061495L;

}
