/*
 * Looks up one person by personID and returns the privilege main-sale details plus the sub-sales
 * under that main sale. execute resolves the name through nameID, then finds the main-sale row,
 * either directly by the person's salesID or, when that salesID is a sub-sale, through its
 * parentSalesID. It appends to pCon a Vector holding a String[4] principal and a Vector of
 * String[4] sub-sale rows. Status is 0 with pCon, 1 with null on any failed lookup, and -1 with
 * the exception message on error.
 */
package rte.bl.underwrite.privilege;

import java.util.Vector;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

public class SearchByPersonId implements Task {
	public static void main(String[] args) {
		// args[0] is taken as the personID; index 0 of the value wraps the principal row and index
		// 1 is the sub-sale list.
		Result result = new SearchByPersonId().execute(args[0]);

		System.out.println("Status :" + result.status());
		System.out.println("Value :" + result.value());
		Vector vPrincipal = (Vector) result.value();

		String[] s = (String[]) ((Vector) vPrincipal.elementAt(0)).elementAt(0);
		System.out.println("ID : " + s[0]);
		System.out.println("firstName : " + s[1]);
		System.out.println("projectNo : " + s[3]);

		Vector vP = (Vector) vPrincipal.elementAt(1);
		System.out.println("vP Size : " + vP.size());
		for (int i = 0; i < vP.size(); i++) {
			String[] str = (String[]) vP.elementAt(i);
			// Sub-sale rows hold the personID at index 3 and the full name at index 2.
			System.out.println("ID : " + str[3]);
			System.out.println("firstName : " + str[2]);
		}
	}

	/**
	 * Because pCon is an instance field, a second execute call on the same object appends another
	 * principal and group after the first.
	 */
	Vector pCon = new Vector();

	@Override
	public Result execute(Object obj) {
		try {
			String searchPID = (String) obj;
			System.out.println("personID : " + searchPID);

			Mrecord mainSales_privilege = Masic
					.opens("privilege_mainsale@cunderwrite");
			Mrecord name_Cursor = Masic.opens("name@sales");
			Mrecord person = Masic.opens("person@sales");
			Mrecord mainSales_privilegeCursor = Masic
					.opens("privilege_subsale@cunderwrite");

			person.start(1);
			name_Cursor.start(1);

			// The person is found by personID, and then the name by that person's nameID; a miss
			// at either step returns status 1.
			boolean eqPerson = person.equal(searchPID);
			if (eqPerson) {
				if (name_Cursor.equal(person.get("nameID"))) {

					System.out.println("eq person");
					boolean eqMain, eqSales = false;
					Vector str = new Vector();
					String[] s = new String[4]; // จำนวน 4 ช่อง
					System.out.println(s[0]);

					eqMain = mainSales_privilege.equalGreat(person
							.get("salesID"));
					// Direct case: a main-sale row matches the person's own salesID, so s becomes
					// {personID, full name, salesID, projectNo} for the searched person.
					if (eqMain
							&& mainSales_privilege.get("salesID").equals(
									person.get("salesID"))) {
						s[0] = person.get("personID");
						s[1] = name_Cursor.get("firstName") + " "
								+ name_Cursor.get("lastName");
						s[2] = person.get("salesID");
						s[3] = mainSales_privilege.get("projectNo");
					} else {
						// Fallback: the person's salesID is looked up as a sub-sale, and its
						// parentSalesID must match a main-sale row exactly, otherwise status 1 is
						// returned.
						eqSales = mainSales_privilegeCursor.equal(person
								.get("salesID"));
						if (eqSales
								&& mainSales_privilege
										.equalGreat(mainSales_privilegeCursor
												.get("parentSalesID"))
								&& mainSales_privilege.get("salesID").equals(
										mainSales_privilegeCursor
												.get("parentSalesID"))) {

							// person is restarted with 0 and probed by the main sale's salesID,
							// and the name cursor follows that person, so here the principal
							// describes the parent sale rather than the searched person.
							person.start(0);
							if (person.equal(mainSales_privilege.get("salesID"))
									&& name_Cursor.equal(person.get("nameID"))) {
								s[0] = person.get("personID");
								s[1] = name_Cursor.get("firstName")
										+ " "
										+ name_Cursor.get("lastName");
								s[2] = person.get("salesID");
								s[3] = mainSales_privilege.get("projectNo");
							} else {
								return new Result(null, 1);
							}
						} else {
							return new Result(null, 1);
						}
					}

					str.add(s);

					// The sub-sale scan starts at the name record's salesID and runs while
					// parentSalesID equals the main sale's salesID; person is restarted with 0
					// first because it is probed by sub-sale salesID.
					boolean eqSales_privilege = mainSales_privilegeCursor
							.equalGreat(name_Cursor.get("salesID"));
					System.out.println(eqSales_privilege);
					Vector group = new Vector();
					person.start(0);
					while (eqSales_privilege
							&& mainSales_privilegeCursor.get("parentSalesID")
									.equals(mainSales_privilege.get("salesID"))) {
						if (name_Cursor.equal(mainSales_privilegeCursor
								.get("salesID"))) {
							// Each row is {name record salesID, sub-sale salesID, full name,
							// personID}; index 3 stays null when no person has that salesID.
							String[] s2 = new String[4];
							s2[0] = name_Cursor.get("salesID");
							s2[1] = mainSales_privilegeCursor.get("salesID");
							s2[2] = name_Cursor.get("firstName") + " "
									+ name_Cursor.get("lastName");
							System.out
									.println("2. Name : " + s2[2]);
							if (person.equal(mainSales_privilegeCursor
									.get("salesID"))) {
								s2[3] = person.get("personID");
								System.out.println("3. personID : "
										+ s2[3]);

							}
							group.add(s2);
						}
						eqSales_privilege = mainSales_privilegeCursor.next();
					}
					pCon.add(str);
					pCon.add(group);
				} else {
					return new Result(null, 1);
				}
			} else {
				return new Result(null, 1);
			}
		} catch (Exception e) {
			return new Result(e.getMessage(), -1);
		}
		if (pCon.size() > 0) {
			return new Result(pCon, 0);
		}
		return new Result(null, 1);
	}
}
