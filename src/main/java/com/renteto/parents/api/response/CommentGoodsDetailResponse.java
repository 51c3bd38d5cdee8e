/*
 * Declares nothing of its own, so the answer is the BaseResponse head only.
 */
package com.renteto.parents.api.response;

public class CommentGoodsDetailResponse extends BaseResponse {
}
