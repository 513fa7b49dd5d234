/*
 * Returns a name for a code and a factor type, passed together as a two-element String array. Type
 * A reads the agent's person row and its linked name row, and type B reads the branch name; each
 * stores its result in the name field. Any other type returns whatever name already holds on this
 * instance, which is "" for a fresh one.
 */
package rte.bl.underwrite.content;

import manit.Masic;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

public class GetName extends Mrte {
	Mrecord scoring;

	public boolean paramOK(Object param) {
		return CheckParam.checkStringArray(param,2);
	}

	boolean chk = false;
	String name = "";

	public Object result(Object param) throws Exception {
		scoring = Masic.opens("scoring@cunderwrite");

		String[] params = (String[]) param;
		System.out.println(">>>> " + params[0]);
		System.out.println(">>>> " + params[1]);

		String factorType = params[1];
		System.out.println("factorType === " + factorType);
		// An empty factor type makes charAt throw.
		switch (factorType.charAt(0)) {
			case 'A' :
				this.name = getAgentName(params);
				break;
			case 'B' :
				name = getBranchName(params);
				break;

			default :
				break;
		}
		System.out.println("name === " + name);

		return this.name;
	}

	public String getBranchName(String[] param) throws Exception {
		String branchCode = param[0];
		System.out.println("branchCode === " + param[1]);
		Mrecord branch = Masic.opens("brafile@commontable");
		if (branch.equal(branchCode)) {
			System.out.println(branch.get("branchName"));
			return name = branch.get("branchName");
		} else
			throw new Exception(
					"\u00a1\u00c3\u00d8\u00b3\u00d2\u00a1\u00c3\u00cd\u00a1\u00c3\u00cb\u00d1\u00ca\u00bb\u00c3\u00d0\u00a8\u00d3\u00e3\u00cb\u00c1\u00e8");
	}

	public String getAgentName(String[] param) throws Exception {
		String agentName = "";
		String personNo = param[0];

		Mrecord name = Masic.opens("name@sales");
		Mrecord agent = Masic.opens("person@sales");
		agent.start(1);
		// An unknown person throws, but a person with no name row returns "".
		if (agent.equal(personNo)) {
			if (name.equal(agent.get("nameID"))) {
				String firstName = name.get("firstName");
				String lastName = name.get("lastName");
				// The names are joined without trimming, e.g. "A" and "B" give "A B".
				agentName = firstName + " " + lastName;
				System.out.println(agentName);
			}
		} else
			throw new Exception("\u00a1\u00c3\u00d8\u00b3\u00d2\u00a1\u00c3\u00cd\u00a1\u00c3\u00cb\u00d1\u00ca\u00be\u00b9\u00d1\u00a1\u00a7\u00d2\u00b9\u00e3\u00cb\u00e9\u00b6\u00d9\u00a1\u00b5\u00e9\u00cd\u00a7");
		return agentName;
	}
}
