package rte.bl.underwrite.medinform;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import rte.bl.underwrite.queue.InsertQueueProcessTest;

/** MdSum: the medical sum of an application counts the insured's policies as the masters mark them (M or N). */
public class MdSumTest
{
	@TempDir
	File data;

	@Test
	void medicalSumCountsAPolicyMarkedM()
	{
		InsertQueueProcessTest.application(data, "P001", "");
		Result r = RteHost.run("rte.bl.underwrite.medinform.MdSum", new String[] { "6912", "A00000001" });
		// 500000 of the application and 100000 of the policy; 500000 when only medical "Y" counted
		assertEquals("600000", ((String[]) r.value())[0], String.valueOf(r.value()));
	}
}
