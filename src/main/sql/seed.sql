-- Linhas de que o programa precisa antes de ser usado. Carregado por scripts/db.sh.
INSERT INTO fc_usuario (id_login, nom_usuar, des_email, id_senha) VALUES ('master', 'Administrador', 'admin@localhost', MD5('master'));
INSERT INTO fc_moeda VALUES (NULL, 'Real', 'R$', 1.0, NULL);
INSERT INTO fc_pais VALUES ('BR', 'Brasil'), ('AR', 'Argentina'), ('PT', 'Portugal');
INSERT INTO fc_estados VALUES
  ('AC','Acre','BR'), ('AL','Alagoas','BR'), ('AP','Amapá','BR'), ('AM','Amazonas','BR'), ('BA','Bahia','BR'),
  ('CE','Ceará','BR'), ('DF','Distrito Federal','BR'), ('ES','Espírito Santo','BR'), ('GO','Goiás','BR'),
  ('MA','Maranhão','BR'), ('MT','Mato Grosso','BR'), ('MS','Mato Grosso do Sul','BR'), ('MG','Minas Gerais','BR'),
  ('PA','Pará','BR'), ('PB','Paraíba','BR'), ('PR','Paraná','BR'), ('PE','Pernambuco','BR'), ('PI','Piauí','BR'),
  ('RJ','Rio de Janeiro','BR'), ('RN','Rio Grande do Norte','BR'), ('RS','Rio Grande do Sul','BR'),
  ('RO','Rondônia','BR'), ('RR','Roraima','BR'), ('SC','Santa Catarina','BR'), ('SP','São Paulo','BR'),
  ('SE','Sergipe','BR'), ('TO','Tocantins','BR');
INSERT INTO fc_cidades_br VALUES
  (3550308, 'SP', 'São Paulo', 'Capital', -23.55, -46.63, 760),
  (3509502, 'SP', 'Campinas', 'Interior', -22.90, -47.06, 685),
  (3304557, 'RJ', 'Rio de Janeiro', 'Capital', -22.91, -43.17, 5),
  (3303302, 'RJ', 'Niterói', 'Interior', -22.88, -43.10, 5),
  (3106200, 'MG', 'Belo Horizonte', 'Capital', -19.92, -43.94, 852),
  (3170206, 'MG', 'Uberlândia', 'Interior', -18.92, -48.28, 863);
INSERT INTO fc_forma_pagamento VALUES (NULL, 'Cartão de Crédito', 'C'), (NULL, 'Depósito Bancário', 'D'), (NULL, 'Boleto Bancário', 'B');
INSERT INTO fc_loja (tip_loja, nom_loja, nom_empres, txa_presen, loj_ativa, des_email, idc_estoq_negati, id_moeda, prod_pagina, smtp_endereco, apagar_num_cartao)
  VALUES ('C', 'Minha Loja', 'Minha Empresa', 0, 'S', 'loja@localhost', 'N', 1, 10, 'localhost', 'N');
