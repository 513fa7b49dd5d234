/*
 * Maps IrctrlYYYYBean to and from a Record by passing it to BeanRecord together with the fixed
 * irctrlYYYY layout name.
 */
package layout.bean.receipt;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between IrctrlYYYYBean and a Record of irctrlYYYY@receipt.
public class IrctrlYYYYRecord {
	public static Record getRecord(IrctrlYYYYBean bean) {
		return BeanRecord.toRecord(bean, "irctrlYYYY@receipt");
	}

	public static IrctrlYYYYBean getIrctrlYYYYBean(Record record) {
		return (IrctrlYYYYBean) BeanRecord.toBean(record, IrctrlYYYYBean.class);
	}
}
