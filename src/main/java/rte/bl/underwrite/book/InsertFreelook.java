package rte.bl.underwrite.book;

import java.util.Vector;

import layout.underwrite.Rflpbranch;
import layout.underwrite.Rflpbranchdetail;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;

public class InsertFreelook implements Task {
    public Result execute(Object param){
		Result		ret = new Result( M.stou("\u00e0\u00a1\u00d4\u00b4\u00bb\u00d1\u00ad\u00cb\u00d2\u00c3\u00d0\u00cb\u00c7\u00e8\u00d2\u00a7\u00a1\u00d2\u00c3\u00ba\u00d1\u00b9\u00b7\u00d6\u00a1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5"), 2);
		try {
		    Object[] p = (Object[])param;
			if (p.length < 1)
		        return new Result("Invalid parameter : No data for insert file.", 3);
			if (p[0] instanceof Vector == false)
				return new Result("Invalid parameter : Parameter [1] Vector of Record for insert file.", 3);
			if (((Vector)p[0]).size() <= 0)
				return new Result("No Data in Vector for insert file.", 3);
			boolean complete = insertFreelook(p);
			if (complete) {
				ret = new Result(new Boolean(complete), 0);
			} else {
				ret = new Result(M.stou("\u00ba\u00d1\u00b9\u00b7\u00d6\u00a1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e4\u00c1\u00e8\u00ca\u00d3\u00e0\u00c3\u00e7\u00a8"), 1);
			}
		}
		catch(Exception e) {
		    ret = new Result(e.getMessage(), -1);
		}
		return ret;
    }

	/**
		Insert FreeLook for Branch
		1st Vector is Rflpbranch
		Other is Rflpbranchdetail
	*/
    boolean insertFreelook(Object[] param) throws Exception {
    	try {
		    int i = 0;
		    Vector<Integer> pos = new Vector<Integer>();
		    Vector fl = (Vector)param[0];
			Mrecord flpbranch = CFile.opens("flpbranch@unwhbobra");
			Mrecord flpbranchdetail = CFile.opens("flpbranchdetail@unwhbobra");
			Rflpbranch rec1 = new Rflpbranch();
			rec1.putBytes((byte[])fl.elementAt(0)); // first record
			boolean ok = flpbranch.insert(rec1);
			for (int j = 1; j < fl.size(); j++) {
				Rflpbranchdetail rec2 = new Rflpbranchdetail();
				rec2.set(' ');
				rec2.putBytes((byte[])fl.elementAt(j)); // others record
				ok = ok && flpbranchdetail.insert(rec2);
			}
			flpbranch.close();
			flpbranchdetail.close();
			return ok;
		}
		catch (Exception e) {
		    throw e;
		}
    }
}
