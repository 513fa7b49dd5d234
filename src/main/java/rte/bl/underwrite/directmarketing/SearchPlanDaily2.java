/*
 * Declares the same entry points as SearchPlanDaily (parameter check, result, plan check, search
 * and update by date, and a command-line main) on the Mrte base class, with two Mrecord fields, dy
 * and dc, but each body, the constructor included, throws an Error instead of returning.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.Mrecord;

import rte.Mrte;

public class SearchPlanDaily2 extends Mrte {
	Mrecord dy;

	Mrecord dc;

	public SearchPlanDaily2() {

		super();

		throw new Error("Unresolved compilation problem: \n\tThe declared package \"\" does not match the expected package \"rte.bl.underwrite.directmarketing\"\n");
	}

	public boolean paramOK(Object obj) {

		throw new Error("Unresolved compilation problem: \n");
	}

	public Object result(Object obj) throws Exception {

		throw new Error("Unresolved compilation problem: \n");
	}

	public boolean checkPlan(String planCode) {

		throw new Error("Unresolved compilation problem: \n");
	}

	public void updateProcess(Vector vfile, String toDate) throws Exception {

		throw new Error("Unresolved compilation problem: \n");
	}

	public Vector searchProcess(String toDate) throws Exception {

		throw new Error("Unresolved compilation problem: \n");
	}

	public static void main(String[] args) {

		throw new Error("Unresolved compilation problem: \n");
	}
}
