package layout.bean.mstperson;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between AddressBean and a Record of address@mstperson.
public class AddressRecord {
	public static Record getRecord(AddressBean bean) {
		// Every bean converted here targets the address@mstperson layout name.
		return BeanRecord.toRecord(bean, "address@mstperson");
	}

	public static AddressBean getAddressBean(Record record) {
		return (AddressBean) BeanRecord.toBean(record, AddressBean.class);
	}
}
