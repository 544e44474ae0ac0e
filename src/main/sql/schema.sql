-- Tabelas da loja (MariaDB, InnoDB, collation utf8mb4_general_ci). Carregado por scripts/db.sh.
CREATE TABLE fc_pais (sig_pais VARCHAR(3) NOT NULL PRIMARY KEY, nom_pais VARCHAR(50) NOT NULL) ENGINE=InnoDB;
CREATE TABLE fc_estados (sig_estado CHAR(2) NOT NULL PRIMARY KEY, nom_estado VARCHAR(50) NOT NULL,
  sig_pais VARCHAR(3) NOT NULL, KEY (sig_pais)) ENGINE=InnoDB;
CREATE TABLE fc_cidades_br (cod_cidade INT NOT NULL PRIMARY KEY, sig_estado CHAR(2) NOT NULL,
  nom_cidade VARCHAR(100) NOT NULL, des_categ VARCHAR(50) NULL,
  md_latide DOUBLE NOT NULL, md_longde DOUBLE NOT NULL, md_altide DOUBLE NOT NULL,
  KEY (sig_estado, nom_cidade)) ENGINE=InnoDB;

CREATE TABLE fc_usuario (id_login VARCHAR(15) NOT NULL PRIMARY KEY, nom_usuar VARCHAR(100) NULL,
  des_email VARCHAR(100) NULL, id_senha CHAR(32) NOT NULL) ENGINE=InnoDB;
CREATE TABLE fc_log_usuario (id_login VARCHAR(15) NOT NULL, dat_acao DATETIME NOT NULL,   -- positional, 2 cols
  KEY (id_login)) ENGINE=InnoDB;

CREATE TABLE fc_moeda (id_moeda INT NOT NULL AUTO_INCREMENT PRIMARY KEY, tip_moeda VARCHAR(20) NOT NULL,
  sim_moeda VARCHAR(10) NOT NULL, cot_moeda DOUBLE NULL, dt_cotacao DATE NULL,
  UNIQUE KEY uk_moeda_simbolo (sim_moeda)) ENGINE=InnoDB;
CREATE TABLE fc_unidade_medida (id_unid INT NOT NULL AUTO_INCREMENT PRIMARY KEY, cod_unid VARCHAR(10) NOT NULL,
  des_unid VARCHAR(50) NOT NULL, UNIQUE KEY uk_unid_cod (cod_unid)) ENGINE=InnoDB;
CREATE TABLE fc_fabricante (id_fabric INT NOT NULL AUTO_INCREMENT PRIMARY KEY, nom_fabric VARCHAR(100) NOT NULL,
  KEY (nom_fabric)) ENGINE=InnoDB;
CREATE TABLE fc_classe_produto (cod_classe VARCHAR(12) NOT NULL PRIMARY KEY,           -- positional (cod, des)
  des_classe VARCHAR(255) NOT NULL) ENGINE=InnoDB;
CREATE TABLE fc_imagem (id_imagem INT NOT NULL PRIMARY KEY,                              -- app-generated id
  imagem MEDIUMBLOB NOT NULL, tipo_imagem VARCHAR(50) NOT NULL, ultima_modif BIGINT NOT NULL) ENGINE=InnoDB;

CREATE TABLE fc_produto (
  id_produt INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  cod_produt VARCHAR(30) NOT NULL, nom_produt VARCHAR(100) NOT NULL, des_produt TEXT NULL,
  cod_classe VARCHAR(12) NOT NULL, id_unid INT NOT NULL, id_fabric INT NOT NULL,
  id_imagem1 INT NULL, id_imagem2 INT NULL, id_imagem3 INT NULL, id_imagem4 INT NULL, id_imagem5 INT NULL,
  pes_produt DOUBLE NULL, idc_presen CHAR(1) NOT NULL DEFAULT 'n', pre_produt DOUBLE NULL,
  qtd_limite_cli DOUBLE NULL, qtd_estoq DOUBLE NULL, qtd_minima DOUBLE NULL, pre_ofert DOUBLE NULL,
  dt_valid DATE NULL, idc_dispon CHAR(1) NOT NULL DEFAULT 's', id_moeda INT NOT NULL,
  prod_destaque CHAR(1) NOT NULL DEFAULT 'n',
  UNIQUE KEY uk_produto_cod (cod_produt), KEY (cod_classe), KEY (id_fabric), KEY (id_unid), KEY (id_moeda),
  CONSTRAINT fk_prod_classe FOREIGN KEY (cod_classe) REFERENCES fc_classe_produto (cod_classe),
  CONSTRAINT fk_prod_unid   FOREIGN KEY (id_unid)    REFERENCES fc_unidade_medida (id_unid),
  CONSTRAINT fk_prod_fabric FOREIGN KEY (id_fabric)  REFERENCES fc_fabricante (id_fabric),
  CONSTRAINT fk_prod_moeda  FOREIGN KEY (id_moeda)   REFERENCES fc_moeda (id_moeda)
  -- no FK on id_imagem1..5 (images are deleted before the product)
) ENGINE=InnoDB;
CREATE TABLE fc_caract_produto (id_carac INT NOT NULL AUTO_INCREMENT PRIMARY KEY, id_produt INT NOT NULL,
  des_carac TEXT NULL, des_titulo VARCHAR(50) NULL, idc_destaq CHAR(1) NOT NULL DEFAULT 'n',  -- lower case!
  KEY (id_produt),
  CONSTRAINT fk_carac_prod FOREIGN KEY (id_produt) REFERENCES fc_produto (id_produt) ON DELETE CASCADE) ENGINE=InnoDB;
CREATE TABLE fc_movto_estoq (seq_movto INT NOT NULL AUTO_INCREMENT PRIMARY KEY, id_login VARCHAR(15) NOT NULL,
  id_produt INT NOT NULL, qtd_produt DOUBLE NOT NULL, dt_movto DATETIME NOT NULL, idc_movto CHAR(1) NOT NULL,
  KEY (id_produt), KEY (id_login)) ENGINE=InnoDB;

CREATE TABLE fc_pessoa (
  id_pessoa INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  des_ender VARCHAR(255) NULL, des_complm VARCHAR(100) NULL, nom_bairro VARCHAR(100) NULL, num_cep VARCHAR(10) NULL,
  num_telef1 VARCHAR(25) NULL, num_telef2 VARCHAR(25) NULL, num_telef3 VARCHAR(25) NULL, num_fax VARCHAR(25) NULL,
  nom_cidade VARCHAR(100) NULL, sig_estado CHAR(2) NULL, nom_pais VARCHAR(50) NULL,
  des_ender_cobran VARCHAR(255) NULL, des_complm_cobran VARCHAR(100) NULL, nom_bairro_cobran VARCHAR(100) NULL,
  num_cep_cobran VARCHAR(10) NULL, nom_cidade_cobran VARCHAR(100) NULL, sig_estado_cobran CHAR(2) NULL,
  nom_pais_cobran VARCHAR(50) NULL, des_refer_entreg VARCHAR(255) NULL, des_ender_entreg VARCHAR(255) NULL,
  des_complm_entreg VARCHAR(100) NULL, nom_bairro_entreg VARCHAR(100) NULL, num_cep_entreg VARCHAR(10) NULL,
  nom_cidade_entreg VARCHAR(100) NULL, sig_estado_entreg CHAR(2) NULL, nom_pais_entreg VARCHAR(50) NULL
) ENGINE=InnoDB;
CREATE TABLE fc_pessoa_fisica (id_pessoa INT NOT NULL PRIMARY KEY, num_cpf VARCHAR(14) NULL,
  nom_client VARCHAR(100) NULL, num_ident VARCHAR(20) NULL, dt_nascim DATE NULL, tip_sexo CHAR(1) NULL,
  stt_estado_civil VARCHAR(20) NULL, idc_recebt_mail CHAR(1) NOT NULL DEFAULT 'S', num_celula VARCHAR(25) NULL,
  idc_acesso CHAR(1) NOT NULL DEFAULT 'S', UNIQUE KEY uk_pf_cpf (num_cpf),
  CONSTRAINT fk_pf_pessoa FOREIGN KEY (id_pessoa) REFERENCES fc_pessoa (id_pessoa)) ENGINE=InnoDB;
CREATE TABLE fc_empresa (id_empres INT NOT NULL AUTO_INCREMENT PRIMARY KEY,            -- positional (null,?,?)
  nom_empres VARCHAR(100) NOT NULL, nom_fantas VARCHAR(100) NULL, KEY (nom_empres)) ENGINE=InnoDB;
CREATE TABLE fc_pessoa_juridica (id_pessoa INT NOT NULL PRIMARY KEY, num_cnpj VARCHAR(18) NOT NULL,
  id_empres INT NOT NULL, insc_est VARCHAR(20) NULL, UNIQUE KEY uk_pj_cnpj (num_cnpj), KEY (id_empres),
  CONSTRAINT fk_pj_pessoa  FOREIGN KEY (id_pessoa) REFERENCES fc_pessoa (id_pessoa),
  CONSTRAINT fk_pj_empresa FOREIGN KEY (id_empres) REFERENCES fc_empresa (id_empres)) ENGINE=InnoDB;
CREATE TABLE fc_comprador (id_login VARCHAR(100) NOT NULL,                               -- positional order!
  id_comprador INT NOT NULL PRIMARY KEY, id_senha CHAR(32) NOT NULL, UNIQUE KEY uk_comprador_login (id_login),
  CONSTRAINT fk_comprador_pf FOREIGN KEY (id_comprador) REFERENCES fc_pessoa_fisica (id_pessoa)) ENGINE=InnoDB;
CREATE TABLE fc_aut_compra (id_aut_compra INT NOT NULL AUTO_INCREMENT PRIMARY KEY, id_pessoa INT NOT NULL,
  id_comprador INT NOT NULL, UNIQUE KEY uk_aut (id_pessoa, id_comprador), KEY (id_comprador),
  CONSTRAINT fk_aut_pessoa    FOREIGN KEY (id_pessoa)    REFERENCES fc_pessoa (id_pessoa),
  CONSTRAINT fk_aut_comprador FOREIGN KEY (id_comprador) REFERENCES fc_comprador (id_comprador)) ENGINE=InnoDB;
CREATE TABLE fc_log_comprador (id_comprador INT NOT NULL, dat_acao DATETIME NOT NULL,  -- positional, 2 cols
  KEY (id_comprador)) ENGINE=InnoDB;

CREATE TABLE fc_link_produto (id_produto_fc INT NOT NULL, id_produto_bu INT NOT NULL,
  PRIMARY KEY (id_produto_bu), UNIQUE KEY uk_link_prod_fc (id_produto_fc)) ENGINE=InnoDB;
CREATE TABLE fc_link_pessoa_fisica (id_pessoa_fc INT NOT NULL, id_pessoa_bu INT NOT NULL,
  id_endereco_bu INT NOT NULL, id_contato_bu INT NOT NULL,
  PRIMARY KEY (id_pessoa_bu, id_endereco_bu, id_contato_bu), KEY (id_pessoa_fc)) ENGINE=InnoDB;
CREATE TABLE fc_link_pessoa_juridica (id_pessoa_fc INT NOT NULL, id_pessoa_bu INT NOT NULL,
  id_endereco_bu INT NOT NULL, PRIMARY KEY (id_pessoa_bu, id_endereco_bu), KEY (id_pessoa_fc)) ENGINE=InnoDB;

CREATE TABLE fc_forma_pagamento (id_forma_pagto INT NOT NULL AUTO_INCREMENT PRIMARY KEY,   -- positional (null,?,?)
  des_forma_pagto VARCHAR(50) NOT NULL, idc_forma_pagto CHAR(1) NOT NULL) ENGINE=InnoDB;
CREATE TABLE fc_entidade_financeira (id_entid_financ INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  num_agenc VARCHAR(10) NOT NULL, num_conta VARCHAR(20) NULL, num_conv VARCHAR(20) NULL, num_oper VARCHAR(10) NULL,
  des_instruc VARCHAR(255) NULL, num_cart VARCHAR(10) NULL, sub_cartei VARCHAR(10) NULL, esp_doc VARCHAR(10) NULL,
  num_banco VARCHAR(5) NOT NULL, nom_entid VARCHAR(100) NOT NULL, tipo_entid VARCHAR(20) NULL,
  cod_cedente VARCHAR(20) NULL, idc_aceite VARCHAR(2) NULL, dig_conta VARCHAR(2) NULL, dig_agencia VARCHAR(2) NULL,
  num_sequencial INT NOT NULL DEFAULT 1) ENGINE=InnoDB;
CREATE TABLE fc_parcelamento (id_parcel INT NOT NULL AUTO_INCREMENT PRIMARY KEY, des_parcel VARCHAR(50) NOT NULL,
  val_juros DOUBLE NOT NULL, idc_dispon CHAR(1) NOT NULL) ENGINE=InnoDB;
CREATE TABLE fc_parcela (id_parcel INT NOT NULL, num_dias INT NOT NULL, val_perc_parcel DOUBLE NOT NULL,  -- positional
  KEY (id_parcel),
  CONSTRAINT fk_parcela_parcelamento FOREIGN KEY (id_parcel) REFERENCES fc_parcelamento (id_parcel) ON DELETE CASCADE) ENGINE=InnoDB;
CREATE TABLE fc_condicao (id_condic INT NOT NULL AUTO_INCREMENT PRIMARY KEY, id_entid_financ INT NOT NULL,
  id_forma_pagto INT NOT NULL, id_parcel INT NOT NULL, idc_dispon CHAR(1) NOT NULL,
  KEY (id_entid_financ), KEY (id_forma_pagto), KEY (id_parcel),
  CONSTRAINT fk_cond_entid FOREIGN KEY (id_entid_financ) REFERENCES fc_entidade_financeira (id_entid_financ),
  CONSTRAINT fk_cond_forma FOREIGN KEY (id_forma_pagto)  REFERENCES fc_forma_pagamento (id_forma_pagto),
  CONSTRAINT fk_cond_parc  FOREIGN KEY (id_parcel)       REFERENCES fc_parcelamento (id_parcel)) ENGINE=InnoDB;

CREATE TABLE fc_frete (id_frete INT NOT NULL AUTO_INCREMENT PRIMARY KEY,                    -- positional (null,?,?,?)
  nom_empres VARCHAR(100) NOT NULL, nom_servic VARCHAR(50) NOT NULL, idc_dispon CHAR(1) NOT NULL) ENGINE=InnoDB;
CREATE TABLE fc_frete_estado (id_frete INT NOT NULL, nom_estado_destin CHAR(2) NOT NULL, pes_produt DOUBLE NOT NULL,
  val_frete_capitl DOUBLE NULL, val_frete_interi DOUBLE NULL, tmp_entreg_capitl INT NULL, tmp_entreg_interi INT NULL,
  PRIMARY KEY (id_frete, nom_estado_destin, pes_produt),
  CONSTRAINT fk_fe_frete FOREIGN KEY (id_frete) REFERENCES fc_frete (id_frete) ON DELETE CASCADE) ENGINE=InnoDB;

CREATE TABLE fc_pedido (                                     -- order = named INSERT at MySqlPedidoDAO.java:264
  num_pedido INT NOT NULL PRIMARY KEY, dat_pedido DATE NOT NULL, val_frete DOUBLE NULL,
  id_frete INT NOT NULL, id_aut_compra INT NOT NULL, id_condic INT NOT NULL,
  des_ender_entreg VARCHAR(255) NULL, des_complm_entreg VARCHAR(100) NULL, nom_bairro_entreg VARCHAR(100) NULL,
  num_cep_entreg VARCHAR(10) NULL, nom_cidade_entreg VARCHAR(100) NULL, sig_estado_entreg CHAR(2) NULL,
  nom_pais_entreg VARCHAR(50) NULL, nom_destno_entreg VARCHAR(100) NULL, des_refer VARCHAR(255) NULL,
  num_cartao VARCHAR(255) NULL, cod_identf VARCHAR(10) NULL, dt_valid VARCHAR(10) NULL,   -- card expiry 'MM/yyyy'
  nom_usuar_cartao VARCHAR(100) NULL, dt_nasc VARCHAR(10) NULL, vlr_pedido DOUBLE NULL,
  importado_business CHAR(1) NOT NULL DEFAULT 'N', hora_pedido TIME NULL,
  KEY (id_aut_compra), KEY (id_condic), KEY (id_frete), KEY (importado_business),
  CONSTRAINT fk_ped_aut   FOREIGN KEY (id_aut_compra) REFERENCES fc_aut_compra (id_aut_compra),
  CONSTRAINT fk_ped_cond  FOREIGN KEY (id_condic)     REFERENCES fc_condicao (id_condic),
  CONSTRAINT fk_ped_frete FOREIGN KEY (id_frete)      REFERENCES fc_frete (id_frete)) ENGINE=InnoDB;
CREATE TABLE fc_item_pedido (num_pedido INT NOT NULL, seq_item INT NOT NULL, id_produt INT NOT NULL,  -- positional
  qtd_produt DOUBLE NOT NULL, pre_produt DOUBLE NOT NULL, sit_item CHAR(1) NULL, tip_moeda VARCHAR(20) NULL,
  PRIMARY KEY (num_pedido, seq_item), KEY (id_produt),
  CONSTRAINT fk_item_pedido  FOREIGN KEY (num_pedido) REFERENCES fc_pedido (num_pedido),
  CONSTRAINT fk_item_produto FOREIGN KEY (id_produt)  REFERENCES fc_produto (id_produt)) ENGINE=InnoDB;
CREATE TABLE fc_boleto_gerado (id_entid_financ INT NOT NULL, num_pedido INT NOT NULL, dt_vencim DATE NOT NULL,
  id_nosso_numero INT NOT NULL, vlr_boleto DOUBLE NOT NULL,
  PRIMARY KEY (id_entid_financ, id_nosso_numero), KEY (num_pedido),
  CONSTRAINT fk_bol_entid  FOREIGN KEY (id_entid_financ) REFERENCES fc_entidade_financeira (id_entid_financ),
  CONSTRAINT fk_bol_pedido FOREIGN KEY (num_pedido)      REFERENCES fc_pedido (num_pedido)) ENGINE=InnoDB;

CREATE TABLE fc_loja (
  id_loja INT NOT NULL AUTO_INCREMENT PRIMARY KEY, tip_loja CHAR(1) NOT NULL, nom_loja VARCHAR(50) NOT NULL,
  nom_empres VARCHAR(100) NULL, txa_presen DOUBLE NULL, des_ender VARCHAR(255) NULL, des_complm VARCHAR(100) NULL,
  nom_bairro VARCHAR(100) NULL, num_cep VARCHAR(10) NULL, nom_cidade VARCHAR(100) NULL, sig_estado CHAR(2) NULL,
  nom_pais VARCHAR(50) NULL, num_telef1 VARCHAR(25) NULL, num_telef2 VARCHAR(25) NULL, num_fax VARCHAR(25) NULL,
  loj_ativa CHAR(1) NOT NULL, des_email VARCHAR(100) NULL, des_venda TEXT NULL, idc_estoq_negati CHAR(1) NOT NULL,
  id_moeda INT NOT NULL, site_empres VARCHAR(255) NULL, des_acesso TEXT NULL, des_info_inicial TEXT NULL,
  prod_pagina INT NOT NULL DEFAULT 10, num_cnpj VARCHAR(18) NULL, cor_fundo_logo VARCHAR(20) NULL,
  cor_fundo_menu VARCHAR(20) NULL, cor_titulo_produto VARCHAR(20) NULL, cor_preco_produto VARCHAR(20) NULL,
  cor_link VARCHAR(20) NULL, smtp_endereco VARCHAR(100) NULL, smtp_senha VARCHAR(255) NULL DEFAULT '',
  apagar_num_cartao CHAR(1) NOT NULL, id_imagem INT NULL,                 -- no FK to fc_imagem
  CONSTRAINT fk_loja_moeda FOREIGN KEY (id_moeda) REFERENCES fc_moeda (id_moeda)) ENGINE=InnoDB;
