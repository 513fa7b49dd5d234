/*
 * Looks up one record of the bankbaac file for a caller-supplied operation and key, and returns
 * its bytes through the task framework. execute checks for two strings and passes them as op and
 * key to accressBankBAAC. It then maps the outcome to a Result code: 0 with data, 1 when nothing
 * came back, -1 on a bad parameter or exception.
 */
package rte.bl.underwrite.channel;

import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import rte.CheckParam;

import utility.cfile.CFile;

public class AccessBankBAAC implements Task {

	public Result execute(Object param) {
		
		Result result = null;
		byte[] data = null;
		try {
			if (!CheckParam.checkStringArray(param,2)) return new Result("Invalid Parameter",-1);
			String[] array = (String[]) param;
			data = accressBankBAAC(array[0], array[1]);
			// Status 1 covers both a lookup that matched nothing and one that caught an exception,
			// since both leave data null.
			if (data == null) result = new Result(data, 1);
			else  result = new Result(data,0);
		} catch (Exception e) {
			result = new Result(e.getMessage(),-1);
		}
		return result;
	}
	
	/**
	 * The file is opened on each call, so NEXT and PREV keep no cursor between calls: they
	 * position on key and step once, and an empty key starts from the first or last record. An
	 * unknown op returns null.
	 */
	byte[] accressBankBAAC(String op, String key) {
		
		byte[] data = null;
		
		try {
			
			Mrecord bankbaacAct = CFile.opens("bankbaac@cunderwrite");
			
			if(op.equals("EQUAL")) {
				if(bankbaacAct.equal(key)) data = bankbaacAct.copy().getBytes();
			}
			else if(op.equals("FIRST")){
				if(bankbaacAct.first()) data = bankbaacAct.copy().getBytes();
			}
			else if(op.equals("LAST")) {
				if(bankbaacAct.last()) data = bankbaacAct.copy().getBytes();
			}
			else if(op.equals("NEXT")) {
				// Move cursor to next
				if(! key.equals("")) {
					if(bankbaacAct.equal(key)) {
						if(bankbaacAct.next()) {
							data = bankbaacAct.copy().getBytes();
						}
					}
				}
				else {
					if(bankbaacAct.first()) {
						data = bankbaacAct.copy().getBytes();
					}
				}
				
			}
			else if(op.equals("PREV")) {
				// Move cursor to previous
				if(! key.equals("")) {
					if(bankbaacAct.equal(key)) {
						if(bankbaacAct.previous()) data = bankbaacAct.copy().getBytes();
					}
				}
				else {
					if(bankbaacAct.last()) data = bankbaacAct.copy().getBytes();
				}		
			}
			bankbaacAct.close();
		} catch (Exception e) {
			System.out.println("Error : " + e.getMessage());
		}
		return data;
	}
}
