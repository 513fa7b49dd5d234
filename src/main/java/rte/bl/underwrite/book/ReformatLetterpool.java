package rte.bl.underwrite.book;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;

public class ReformatLetterpool implements Task {
    public Result execute(Object param){
		Result		ret = new Result( M.stou("\u00e0\u00a1\u00d4\u00b4\u00bb\u00d1\u00ad\u00cb\u00d2\u00c3\u00d0\u00cb\u00c7\u00e8\u00d2\u00a7\u00a1\u00d2\u00c3\u00ba\u00d1\u00b9\u00b7\u00d6\u00a1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5"), 2);
		try {
			boolean complete = reformatLetterpool();
			if (complete) {
				ret = new Result(new Boolean(complete), 0);
			} else {
				ret = new Result(M.stou("reformat \u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e4\u00c1\u00e8\u00ca\u00d3\u00e0\u00c3\u00e7\u00a8"), 1);
			}
		}
		catch(Exception e) {
		    ret = new Result(e.getMessage(), -1);
		}
		return ret;
    }
	/**
		reformat LETTERPOOL
	*/
    boolean reformatLetterpool() throws Exception {
    	boolean complete = true;
    	try {
			Mrecord inmLetterpool = CFile.opens("inm_letterpool@unwhbo");
			Masic.build("letterpool@unwhbo").close();
			Mrecord letterpool = CFile.opens("letterpool@unwhbo");
			boolean f = inmLetterpool.first();
			while (f) {
				letterpool.set(' ');
				letterpool.set("yyyy", inmLetterpool.get("yyyy"));
				letterpool.set("letterNo", inmLetterpool.get("letterNo"));
				letterpool.set("referenceNo", inmLetterpool.get("referenceNo"));
				letterpool.set("address1", inmLetterpool.get("address1"));
				letterpool.set("address2", inmLetterpool.get("address2"));
				letterpool.set("sendToInsuredDate", inmLetterpool.get("sendToInsuredDate"));
				letterpool.set("receiveDateFromInsured", inmLetterpool.get("receiveDateFromInsured"));
				letterpool.set("status", inmLetterpool.get("status"));
				letterpool.set("printStatus", inmLetterpool.get("printStatus"));
				letterpool.set("remark", inmLetterpool.get("remark"));
				letterpool.set("letterType", inmLetterpool.get("letterType"));
				letterpool.set("forAr", inmLetterpool.get("forAr"));
				complete = letterpool.insert() && complete;
				f = inmLetterpool.next();
			}
			inmLetterpool.close();
			letterpool.close();
		}
		catch (Exception e) {
		    throw e;
		}
		return complete;
    }
}
