/*
 * Runs RteTlpromptCustomer through RteHost with one String array holding the sales person's
 * personID and a customer ID number. person@sales maps the personID to a salesID, and ordmast
 * links the policy to that salesID, a name row and a contact address. The result is an ArrayList
 * of String arrays. The first test checks the name, ID and zip code; the second gives the policy
 * to another sales person and expects status 1 with an empty list.
 */
package rte.bl.underwrite.ws;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.ArrayList;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** RteTlpromptCustomer: the customer of an ID number, from the latest master of the sales person's policies. */
public class RteTlpromptCustomerTest
{
	@TempDir
	File data;

	// the six master lists of rte.search.master.SearchMasterByIDNo, then the policy's name and contact address (SearchMasterForSubmit)
	@Test
	void customerOfAnOrdinaryPolicyHasHisIDAndAddress()
	{
		System.setProperty("masic.data", data.getPath());
		row("person@sales", new String[] { "salesID", "S000000001", "personID", "SP000001" });
		row("person@mstperson", new String[] { "personID", "X1", "referenceID", "3100100000001", "sex", "M", "birthDate", "25000101" });
		row("name@mstperson", new String[] { "nameID", "N1", "personID", "X1", "firstName", "Somchai", "lastName", "Jaidee" });
		row("ordmast@mstpolicy", new String[] { "policyNo", "10000001", "nameID", "N1", "salesID", "S000000001", "payDate", "25670101",
			"contactAddressID", "A1" });
		row("address@mstperson", new String[] { "addressID", "A1", "address", "1", "zipCode", "10110" });
		// The String[] is wrapped in an Object[] so the whole array travels as one parameter.
		Result r = RteHost.run("rte.bl.underwrite.ws.RteTlpromptCustomer", new Object[] { new String[] { "SP000001", "3100100000001" } });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		String[] c = (String[]) ((ArrayList) r.value()).get(0);
		// Index 1 holds the first name, index 11 the ID number and index 16 the zip code of
		// address A1.
		assertEquals("Somchai|3100100000001|10110", c[1].trim() + "|" + c[11].trim() + "|" + c[16].trim());
	}

	@Test
	void customerOfAnotherSalesPersonIsNotGiven()
	{
		System.setProperty("masic.data", data.getPath());
		row("person@sales", new String[] { "salesID", "S000000001", "personID", "SP000001" });
		row("person@sales", new String[] { "salesID", "S000000002", "personID", "SP000002" });
		row("person@mstperson", new String[] { "personID", "X1", "referenceID", "3100100000001", "sex", "M", "birthDate", "25000101" });
		row("name@mstperson", new String[] { "nameID", "N1", "personID", "X1", "firstName", "Somchai", "lastName", "Jaidee" });
		// The policy belongs to S000000002, the salesID of SP000002, not to the asking SP000001.
		row("ordmast@mstpolicy", new String[] { "policyNo", "10000001", "nameID", "N1", "salesID", "S000000002", "payDate", "25670101",
			"contactAddressID", "A1" });
		row("address@mstperson", new String[] { "addressID", "A1", "address", "1", "zipCode", "10110" });
		Result r = RteHost.run("rte.bl.underwrite.ws.RteTlpromptCustomer", new Object[] { new String[] { "SP000001", "3100100000001" } });
		assertEquals(1, r.status(), String.valueOf(r.value()));
		assertEquals(0, ((ArrayList) r.value()).size());
	}
}
