package com.bridato.banavideo;

/** Helper class that provides static access to the generated resource IDs. */
public final class R$xml {
  /**
   * Type byte 0x13 marks XML resources. There are seven entries, 0x0000 through 0x0006.
   */
  public static final int bd_file_paths = 0x7f130000;
  public static final int bugly_paths = 0x7f130001;
  public static final int file_paths = 0x7f130002;
  public static final int gdt_file_path = 0x7f130003;
  public static final int ksad_file_paths = 0x7f130004;
  public static final int network_security_config = 0x7f130005;
  public static final int provider_paths = 0x7f130006;
}
