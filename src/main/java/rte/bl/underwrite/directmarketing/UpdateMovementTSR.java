package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import layout.bean.cunderwrite.DmsalenameBean;
import layout.bean.cunderwrite.DmtsrhistorystructBean;
import layout.bean.cunderwrite.DmtsrmovementBean;
import layout.bean.cunderwrite.DmtsrstructBean;

import manit.M;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectDmtsrhistorystructCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmtsrmovementCunderwrite;

import utility.cfile.XTempList;
import utility.support.DateInfo;

public class UpdateMovementTSR extends MrteUsr {
	/**
	 * Only a Vector is accepted, since result reads its arguments by position.
	 */
	public boolean paramOK( Object p ) {
		System.out.println("CHK ParamOK");
		if ( p instanceof Vector ) return true;
		return false;
	}
	@Override
	@SuppressWarnings("unchecked")
	public Object result( Object objectQuery) throws Exception {
		
 		// Layout for type "1": [type, idNo, status, userID]. Layout for type "2": [type,
 		// agentCode, positionCodeNew, parentAgentCodeNew, userID]. Any other type writes nothing.
 		Vector vdata = (Vector) objectQuery;
		Vector vfile = new Vector();
		String type = (String) vdata.get(0);
		// One system date serves both as the stored status or change date and as the day used to
		// find the last seq.
		String statusDate = DateInfo.sysDate();
		System.out.println("----- UpdateMovementTSR type : "+type);
		String idNo = "", status = "", userID = "", seq = "";
		DmsalenameBean snBean = null;
		DmtsrstructBean stcBean = null;
		String positionCode = "", positionCodeNew = "";
		String parentAgentCode = "", parentAgentCodeNew = "", agentCode = "";

		CunderwriteCenter cuCenter = new CunderwriteCenter();

		if ( type.equals("1")) {			
			idNo = (String) vdata.get(1);
			status = (String) vdata.get(2);			
			userID = (String) vdata.get(3);
			idNo = idNo.trim();
			SelectDmtsrmovementCunderwrite selMm = new SelectDmtsrmovementCunderwrite();
			XTempList xtmp = selMm.selectByStatusDate(idNo, statusDate);
			System.out.println("----- xtmp size = "+xtmp.recordSize());
			// When idNo has no movement row for today, seq starts from "0". Otherwise the last
			// row's seq is taken and incremented with M.inc, so rows within a day are numbered in
			// order.
			seq = "0";
			if (xtmp.last()) {
				seq = xtmp.get("seq");
			}
			System.out.println("----- last seq = "+seq);
			seq = M.inc(seq);
			System.out.println("----- next seq = "+seq);
			DmtsrmovementBean bean = DmtsrmovementBean.newInstance();
			bean.setIdNo(idNo);
			bean.setSeq(seq);
			bean.setStatusDate(statusDate);
			bean.setStatus(status);
			bean.setUserID(userID);
			System.out.println("----- SET DmtsrmovementBean");
			// The movement row is written through CunderwriteCenter with the user field inherited
			// from MrteUsr.
			cuCenter.insertDmtsrmovement(user, bean);
			System.out.println("----- insertDmtsrmovement OK : "+bean.getIdNo()+" "+bean.getStatusDate()+" "+bean.getSeq());
		} else if ( type.equals("2")) {
			agentCode = (String) vdata.get(1);
			positionCodeNew = (String) vdata.get(2);
			parentAgentCodeNew = (String) vdata.get(3);
			userID = (String) vdata.get(4);
			positionCode = "";
			parentAgentCode = "";
			// A history row is written only for agents found in the sale-name table. For unknown
			// agent codes nothing is stored, yet the call still returns "1".
			snBean = cuCenter.getDmsalenameByagent(user, agentCode.trim());
			System.out.println("----- equal DmsalenameBean null : "+(snBean == null));
			if (snBean != null) {
				stcBean = cuCenter.getDmtsrstructByAgentCode(user, agentCode.trim());
				System.out.println("----- equal DmtsrstructBean null : "+(stcBean == null));
				// With no structure row, the previous position and parent codes stay empty, so the
				// history row shows blanks as the old values.
				if (stcBean != null) {
					positionCode = stcBean.getPositionCode();
					parentAgentCode = stcBean.getParentAgentCode();
				}
				SelectDmtsrhistorystructCunderwrite selHs = new SelectDmtsrhistorystructCunderwrite();
				// History rows are numbered per sale-name idNo, not per agentCode, using the same
				// last-seq-of-today rule as type "1".
				XTempList xtmp = selHs.selectByChangeDate(snBean.getIdNo(), statusDate);
				System.out.println("----- xtmp size = "+xtmp.recordSize());
				seq = "0";
				if (xtmp.last()) {
					seq = xtmp.get("seq");
				}
				seq = M.inc(seq);
				DmtsrhistorystructBean hsBean = DmtsrhistorystructBean.newInstance();
				hsBean.setIdNo(snBean.getIdNo());
				hsBean.setSeq(seq);
				hsBean.setChangeDate(statusDate);
				hsBean.setAgentCode(agentCode);
				hsBean.setPositionCode(positionCode);
				hsBean.setPositionCodeNew(positionCodeNew);
				hsBean.setParentAgentCode(parentAgentCode);
				hsBean.setParentAgentCodeNew(parentAgentCodeNew);
				hsBean.setUserID(userID);
				System.out.println("----- SET DmtsrhistorystructBean");
				cuCenter.insertDmtsrhistorystruct(user, hsBean);
				System.out.println("----- insertDmtsrhistorystruct OK : "+hsBean.getIdNo()+" "+hsBean.getChangeDate()+" "+hsBean.getSeq());
			}
		} 

		// The reply is always a Vector holding "1", whichever type was given and whether or not a
		// row was written.
		vfile.add("1");
		
		return vfile;
	}
}
