/*
 * Runs GetNewID on an empty data directory and expects the first name ID: 1 zero-padded to
 * thirteen digits.
 */
package rte.search.master;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** GetNewID: a new name ID is as wide as nameID of name@mstperson and ordmast@mstpolicy. */
public class GetNewIDTest
{
	@TempDir
	File data;

	/**
	 * Each test gets a fresh temp directory, so the data root is set again before every test.
	 */
	@BeforeEach
	void useData()
	{
		System.setProperty("masic.data", data.getPath());
	}

	@Test
	void firstNameIDIsThirteenDigits()
	{
		Result r = RteHost.run("rte.search.master.GetNewID", new String[] { "N", "P0000001", "001", "FIRST", "LAST", "25670101" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		assertEquals("0000000000001", r.value());
	}
}
