/*
 * Server answer adding a comment list to the common status fields.
 */
package com.zalnenex.xiaomuxc.http.resp;

import com.zalnenex.xiaomuxc.model.CommentModel;

import java.util.ArrayList;

public class CommentListRespModel extends BaseRespModel {

    public ArrayList<CommentModel> commentList;
}
