/*
 * Sends a vote for one poll option when its view is tapped. It reads the subject at its stored
 * position and the option index from the tapped view's voteId tag. From these it builds a
 * BBSReqData with action bbsVote, the subject id and the option's vote_id, and sends it through
 * RequestNetData under the name bbs, handing the reply to a VoteResultCallback. Without a network
 * connection the tap does nothing.
 */
package app.list.adapter;

import android.view.View;

import com.talvinex.bumanman.R;
import app.gamelist.CmGameUtils;
import com.talvinex.bumanman.utils.RequestNetData;

import dataclass.BBSReqDataOuterClass.BBSReqData;
import dataclass.BBSReqKeyOuterClass.BBSReqKey;
import dataclass.BBSSubjectItemOuterClass.BBSSubjectItem;

public class VoteClickListener implements View.OnClickListener {

    public final SubjectListAdapter owner;
    public final int position;
    
    public VoteClickListener(SubjectListAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        
        BBSSubjectItem item = this.owner.items.get(this.position);
        int position = this.position;
        
        if (CmGameUtils.isNetworkConnected(this.owner.context)) {
            BBSReqKey reqKey1 = BBSReqKey.newBuilder().setKey("action").setValue("bbsVote").build();
            BBSReqKey reqKey2 = BBSReqKey.newBuilder().setKey("id").setValue(String.valueOf(item.getId())).build();
            // The option index comes from the tag set at bind time and selects which option's id
            // is sent as vote_id.
            BBSReqKey reqKey3 = BBSReqKey.newBuilder().setKey("vote_id").setValue(String.valueOf(item.getVote13List().get((int) v.getTag(R.id.voteId)).getId())).build();
            BBSReqData data = BBSReqData.newBuilder().addParams(reqKey1).addParams(reqKey2).addParams(reqKey3).build();

            // The tapped view is passed on so the callback can tell which option was chosen.
            RequestNetData.ourInstance.request(this.owner.context, "bbs", data, new VoteResultCallback(this.owner, position, item, v));
        }
    }
}
