/*
 * Stateless converter: getRecord hands the bean and its fixed layout name to BeanRecord.toRecord,
 * and the other method casts the object BeanRecord.toBean returns to this bean type.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between Mispre_newproductYYYYMMBean and a Record of mispre_newproductYYYYMM@cunderwrite.
public class Mispre_newproductYYYYMMRecord {
	public static Record getRecord(Mispre_newproductYYYYMMBean bean) {
		return BeanRecord.toRecord(bean, "mispre_newproductYYYYMM@cunderwrite");
	}

	public static Mispre_newproductYYYYMMBean getMispre_newproductYYYYMMBean(Record record) {
		return (Mispre_newproductYYYYMMBean) BeanRecord.toBean(record, Mispre_newproductYYYYMMBean.class);
	}
}
