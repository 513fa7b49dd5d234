package layout.bean.receipt;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between IrctrlBean and a Record of irctrl@receipt.
public class IrctrlRecord {
	/**
	 * The layout name is passed verbatim to BeanRecord; nothing here validates it.
	 */
	public static Record getRecord(IrctrlBean bean) {
		return BeanRecord.toRecord(bean, "irctrl@receipt");
	}

	public static IrctrlBean getIrctrlBean(Record record) {
		return (IrctrlBean) BeanRecord.toBean(record, IrctrlBean.class);
	}
}
