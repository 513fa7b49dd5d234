/*
 * Wraps remote receipt tasks: each method sends its arguments to a named service and task class
 * through PublicRte.getResult, treats status 0 as success and otherwise throws an Exception built
 * from the result's value. The search methods return that value cast to a Vector, and the cancel
 * methods return nothing.
 */
package rte.bl.underwrite.servicerequest.external;

import java.util.Vector;

import manit.rte.Result;

import utility.rteutility.PublicRte;

public class ReceiptService {
	public Vector<byte[]> searchByPolicy(String[] policyInfo) throws Exception {
		Result result = PublicRte.getResult("searchreceipt","rte.search.receipt.SearchByPolicy",policyInfo);
		// Any nonzero status is a failure, and the value then holds the message text, which
		// becomes the exception message.
		if (result.status() != 0) {
			throw new Exception(result.value().toString());
		}
		System.out.println("postprm 7");
		return (Vector<byte[]>)result.value();
	}
	
	public Vector<Vector> searchRpByRpNo(String[] rpInfo) throws Exception {
		Result result = PublicRte.getResult("searchreceipt","rte.search.receipt.SearchRpByRpNo",rpInfo);
		if (result.status() != 0) {
			throw new Exception(result.value().toString());
		}
		return (Vector<Vector>)result.value();
	}
	
	public void cancelReservedBranchReceipt(String policyNo,Vector rpID, String conventrtype,String userId) throws Exception {
		Result result = PublicRte.getResult("blbranch", "rte.bl.branch.receipt.RteCancelReservedReceipt",
				new Object [] { policyNo,rpID, conventrtype, userId });
		if (result.status() != 0) {
	    	throw new Exception("Error cancelReservedBranchReceipt : "+(String)result.value());
	    }
	}
	
	/**
	 * Works like the branch variant but calls the bluniversal service; only the service, the task
	 * and the message prefix differ.
	 */
	public void cancelReservedUniversalReceipt(String policyNo,Vector rpID, String conventrtype,String userId) throws Exception {
		Result result = PublicRte.getResult("bluniversal", "rte.bl.universal.receipt.RteCancelReservedReceipt",
				new Object [] { policyNo,rpID, conventrtype, userId });
		if (result.status() != 0) {
	    	throw new Exception("Error cancelReservedUniversalReceipt : "+(String)result.value());
	    }
	}
}
