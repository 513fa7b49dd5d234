/*
 * Accepts a String parameter and answers with a new empty Vector whatever the input; main runs
 * result on the first command-line argument.
 */
package rte.bl.underwrite.laser;

import java.util.Vector;

import rte.Mrte;

public class ListTrPolicy extends Mrte {

	public static void main(String[] args) throws Exception {
		new ListTrPolicy().result(args[0]);
	}

	/**
	 * param - String
	 */
	public boolean paramOK(Object obj) {
		return obj instanceof String;
	}

	/**
	 * Return - Vector
	 */
	public Object result(Object obj) throws Exception {
		return new Vector();
	}
}
