/*
 * Looks up a blacklisted sales agent by the first element of a string array and returns the
 * agent's details with its comments. searchSale returns six fields (code, first name, last name,
 * branch, province, blacklist code), then a vector of {sequence, comment} pairs. execute gives
 * code 1 for a match, 0 with an empty vector for no match, and -1 with a message on error.
 */
package rte.bl.underwrite.preunderwrite;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;

public class RteSearchSalesBlackList implements Task{


	/**
	*	Constructor
	*/
	public RteSearchSalesBlackList() {

	}

	/**
	*	execute
	*/
	public Result execute (Object input) {
		int i=0;
		Object[] param = (Object[]) input;
		Vector vn = new Vector();
		try {
			if (!(param[0] instanceof String[]))
				throw new Exception (M.stou("\u00be\u00d2\u00c3\u00d2\u00c1\u00d4\u00e0\u00b5\u00cd\u00c3\u00ec\u00b7\u00d5\u00e8\u00ca\u00e8\u00a7\u00c1\u00d2\u00e4\u00c1\u00e8\u00b6\u00d9\u00a1\u00b5\u00e9\u00cd\u00a7"));
			vn = searchSale ((String[])param[0]);
			
		} catch (Exception e) {
				return new Result(e.getMessage(), -1);
		}
		if (vn.size() != 0){
			return new Result(vn,1);
			
		}else{
			return new Result(vn, 0);
			
		}
		
	}

	/**
	*	search sale by SaleCode
	*/
	Vector searchSale(String[] saleCode) throws Exception{
		System.out.println("--in search s4");
		Vector vTmp = new Vector();
		Vector vn = new Vector();
		Mrecord mrSale = CFile.opens ("salesblacklist@cunderwrite");
		if (mrSale.equal(saleCode[0])){
			vTmp.add(mrSale.get("saleCode"));
			vTmp.add(mrSale.get("saleFirstName"));
			vTmp.add(mrSale.get("saleLastName"));
			vTmp.add(mrSale.get("branchName"));
			vTmp.add(mrSale.get("province"));
			vTmp.add(mrSale.get("blackListCode"));

			Mrecord mrComment = CFile.opens ("blacklistcomment@cunderwrite");
			// The comment scan starts with great on the sale code and continues while saleCode
			// still matches, so only this agent's comments are collected.
			boolean got = mrComment.great(mrSale.get("saleCode"));
			while(got && mrComment.get("saleCode").equals(mrSale.get("saleCode"))){
				vn.addElement(new String[] {mrComment.get("sequence"),mrComment.get("comment")});

				got = mrComment.next();
			}

			vTmp.add(vn);
		}

		return vTmp;
	}
}
