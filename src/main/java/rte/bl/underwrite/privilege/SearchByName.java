/*
 * Finds salespeople by a first-name prefix and a last-name prefix, and returns their main-sale
 * privilege rows together with the sub-sales under each row. execute scans name@sales by first
 * name and filters on last name. It joins each hit to privilege_mainsale, person and
 * privilege_subsale, and builds one two-element Vector per main-sale row: a Vector holding the
 * principal's String[5], then a Vector of String[3] sub-sale rows.
 */
package rte.bl.underwrite.privilege;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

public class SearchByName implements Task {
	/**
	 * Runs a search with fixed argument strings and prints the first entry; index 0 of an entry
	 * wraps the principal record and index 1 is the sub-sale list.
	 */
	public static void main(String[] args) {
		String name = M.stou("\u00ca");
		String lastName = M.stou("\u00c1\u00b3");

		String[] string = { name, lastName };
		Result result = new SearchByName().execute(string);

		System.out.println("Status : " + result.status());
		System.out.println("Value : " + result.value());
		Vector value = (Vector) result.value();
		Vector vs = (Vector) value.elementAt(0);
		String[] s = (String[]) ((Vector) vs.elementAt(0)).elementAt(0);
		System.out.println("salesID :" + s[0]);
		System.out.println("personID : " + s[1]);
		System.out.println("name : " + s[2] + " " + s[3]);

		Vector v = (Vector) vs.elementAt(1);
		for (int i = 0; i < v.size(); i++) {
			// In each sub-sale row, index 2 holds the personID and index 1 the joined first and
			// last name.
			String[] str = (String[]) v.elementAt(i);
			System.out.println("ID : " + str[2]);
			System.out.println("firstName : " + str[1]);
		}
	}

	@Override
	public Result execute(Object obj) {
		Vector prepareTxt = new Vector();
		String[] data = (String[]) obj;
		System.out.println("Name : " + data[0]);
		System.out.println("lastName : " + data[1]);

		Mrecord mainSales_privilege = Masic
				.opens("privilege_mainsale@cunderwrite");
		Mrecord name_firstCursor = Masic.opens("name@sales");
		Mrecord name_lastCursor = Masic.opens("name@sales");
		Mrecord person = Masic.opens("person@sales");
		Mrecord subSales = Masic.opens("privilege_subsale@cunderwrite");

		name_firstCursor.start(2);
		name_lastCursor.start(1);
		subSales.start(1);

		// The cursor is placed at the first key not below data[0], and the loop stops at the first
		// record whose first name no longer begins with it, so data[0] acts as a prefix rather
		// than an exact match.
		boolean eqFirst = name_firstCursor.equalGreat(data[0]);

		while (eqFirst && name_firstCursor.get("firstName").startsWith(data[0])) {
			if (name_firstCursor.get("lastName").startsWith(data[1])) {
				boolean eqMain = mainSales_privilege.equalGreat(name_firstCursor
						.get("salesID"));

				// Every privilege_mainsale row that shares the matched salesID produces its own
				// result entry.
				while (eqMain
						&& mainSales_privilege.get("salesID").equals(
								name_firstCursor.get("salesID"))) {
					Vector newPt2 = new Vector();
					Vector vP = new Vector();
					String[] v = new String[5]; // 0.salesID 1.personID
												// 2.firstName
												// 3.lastName 4.projectCode
					v[0] = mainSales_privilege.get("salesID");
					v[4] = mainSales_privilege.get("projectNo"); // projectCode
					if (person.equal(name_firstCursor.get("salesID"))) {
						v[1] = person.get("personID");
					} else {
						v[1] = null;
					}
					v[2] = name_firstCursor.get("firstName");
					v[3] = name_firstCursor.get("lastName");

					// The row is dropped when M.itis reports true for the personID with '0'; the
					// main-sale cursor must advance before continue, or the loop would read the
					// same row again.
					if (M.itis(v[1], '0')) {
						eqMain = mainSales_privilege.next();
						continue;
					}

					newPt2.add(v);

					if (name_lastCursor.equal(person.get("salesID"))) {
					}

					boolean eqsubSales = subSales.equalGreat(name_firstCursor
							.get("salesID"));
					Vector group = new Vector();
					String[] str;
					
					// Sub-sale rows are read from the matched salesID onward while their
					// parentSalesID equals the current main sale. A row is kept only if
					// name_lastCursor finds its salesID, and str[2] stays null when no person
					// matches.
					while (eqsubSales
							&& subSales.get("parentSalesID").equals(
									mainSales_privilege.get("salesID"))) {
						System.out.println("size parent:" + group.size());
					    str = new String[3];
						str[0] = subSales.get("salesID");
						if (name_lastCursor.equal(subSales.get("salesID"))) {
							String name_lastName = "";
							name_lastName = name_lastCursor.get("firstName")
									+ " " + name_lastCursor.get("lastName");
							str[1] = name_lastName;
							person.start(0);
							if (person.equal(subSales.get("salesID"))) {
								str[2] = person.get("personID");
							}
							group.add(str);
						}
						eqsubSales = subSales.next();
					}
					System.out.println("size parent:" + group.size());
					vP.add(newPt2);
					vP.add(group);

					prepareTxt.add(vP);

					eqMain = mainSales_privilege.next();
				}
			}
			eqFirst = name_firstCursor.next();
		}

		// Status 0 carries the entry list; status 1 with a null value means no entry survived the
		// filters.
		if (prepareTxt.size() > 0) {
			return new Result(prepareTxt, 0);
		} else {
			return new Result(null, 1);
		}
	}
}
