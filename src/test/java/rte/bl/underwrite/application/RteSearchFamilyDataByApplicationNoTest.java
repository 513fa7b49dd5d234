/*
 * Seeds two applications of one family, with their familydata links and insured names, and runs
 * RteSearchFamilyDataByApplicationNo through the host for the main one. The result is an Object[]
 * of a Boolean and a list of String[] rows: application number, insured name, role and status.
 * Each test sets branch.ConsumerFinance to the branch the appln rows carry and clears it in
 * finally, so a failed assertion does not leave it set for other tests.
 */
package rte.bl.underwrite.application;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.ArrayList;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The family of a consumer-finance application, as RteSearchFamilyData gives its members
 * {flag, applicationNo, name} (RteSearchFamilyDataByApplicationNo:81-83), each with its own status.
 */
public class RteSearchFamilyDataByApplicationNoTest
{
	@TempDir
	File data;

	@Test
	void mainApplicationCompletesItsFamily()
	{
		System.setProperty("masic.data", data.getPath());
		System.setProperty("branch.ConsumerFinance", "901");
		try {
			row("appln6701@cunderwrite", new String[] { "applicationNo", "A00000001", "tempPolicyNo", "T0000001", "branch", "901", "status", "P" });
			row("appln6701@cunderwrite", new String[] { "applicationNo", "A00000002", "tempPolicyNo", "T0000002", "branch", "901", "status", "A" });
			// Both rows share familyNo F0001. Flag 1 comes back as Main and flag 2 as Member.
			row("familydata@adc", new String[] { "familyNo", "F0001", "tempPolicyNo", "T0000001", "flag", "1", "applicationNo", "A00000001" });
			row("familydata@adc", new String[] { "familyNo", "F0001", "tempPolicyNo", "T0000002", "flag", "2", "applicationNo", "A00000002" });
			row("nbinsured@cbranch", new String[] { "tempPolicyNo", "T0000001", "firstName", "SOMCHAI", "lastName", "JAIDEE" });
			row("nbinsured@cbranch", new String[] { "tempPolicyNo", "T0000002", "firstName", "SOMSRI", "lastName", "JAIDEE" });
			Result r = RteHost.run("rte.bl.underwrite.application.RteSearchFamilyDataByApplicationNo", new String[] { "6701", "A00000001" });
			assertEquals(0, r.status(), r.toStr());
			Object[] o = (Object[]) r.value();
			assertEquals(Boolean.TRUE, o[0]);
			ArrayList family = (ArrayList) o[1];
			// The name is the nbinsured first and last name joined by one space, and the status is
			// the appln row's status.
			assertArrayEquals(new String[] { "A00000001", "SOMCHAI JAIDEE", "Main", "P" }, (String[]) family.get(0));
			assertArrayEquals(new String[] { "A00000002", "SOMSRI JAIDEE", "Member", "A" }, (String[]) family.get(1));
		}
		finally {
			System.clearProperty("branch.ConsumerFinance");
		}
	}

	@Test
	void memberFiledInAnotherMonthIsListedWithoutStatus()
	{
		System.setProperty("masic.data", data.getPath());
		System.setProperty("branch.ConsumerFinance", "901");
		try {
			row("appln6701@cunderwrite", new String[] { "applicationNo", "A00000001", "tempPolicyNo", "T0000001", "branch", "901", "status", "P" });
			// The member's appln row is in the 6702 file while the search runs for period 6701, so
			// its status is not found there.
			row("appln6702@cunderwrite", new String[] { "applicationNo", "A00000002", "tempPolicyNo", "T0000002", "branch", "901", "status", "A" });
			row("familydata@adc", new String[] { "familyNo", "F0001", "tempPolicyNo", "T0000001", "flag", "1", "applicationNo", "A00000001" });
			row("familydata@adc", new String[] { "familyNo", "F0001", "tempPolicyNo", "T0000002", "flag", "2", "applicationNo", "A00000002" });
			row("nbinsured@cbranch", new String[] { "tempPolicyNo", "T0000001", "firstName", "SOMCHAI", "lastName", "JAIDEE" });
			row("nbinsured@cbranch", new String[] { "tempPolicyNo", "T0000002", "firstName", "SOMSRI", "lastName", "JAIDEE" });
			Result r = RteHost.run("rte.bl.underwrite.application.RteSearchFamilyDataByApplicationNo", new String[] { "6701", "A00000001" });
			assertEquals(0, r.status(), r.toStr());
			ArrayList family = (ArrayList) ((Object[]) r.value())[1];
			assertEquals(2, family.size());
			// The member still appears with its name and role, and its status is an empty string
			// rather than a missing column.
			assertArrayEquals(new String[] { "A00000002", "SOMSRI JAIDEE", "Member", "" }, (String[]) family.get(1));
		}
		finally {
			System.clearProperty("branch.ConsumerFinance");
		}
	}
}
