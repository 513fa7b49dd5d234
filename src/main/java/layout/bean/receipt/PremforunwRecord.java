/*
 * Passes PremforunwBean to BeanRecord with the fixed premforunw layout name, and turns a Record
 * back into a bean through a cast.
 */
package layout.bean.receipt;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between PremforunwBean and a Record of premforunw@receipt.
public class PremforunwRecord {
	public static Record getRecord(PremforunwBean bean) {
		return BeanRecord.toRecord(bean, "premforunw@receipt");
	}

	public static PremforunwBean getPremforunwBean(Record record) {
		return (PremforunwBean) BeanRecord.toBean(record, PremforunwBean.class);
	}
}
