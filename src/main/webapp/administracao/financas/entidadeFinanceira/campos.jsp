<%-- Campos de EntidadeFinanceiraForm, incluídos pelas páginas de inclusão e de alteração. --%>
  <table>
    <tr><td>Tipo</td><td><html:select property="entidadeFinanceira.tipo_Entid">
      <html:option value="0">Selecione</html:option>
      <html:option value="Banco">Banco</html:option>
      <html:option value="Financeira">Financeira</html:option>
      <html:option value="Outro">Outro</html:option>
    </html:select></td></tr>
    <tr><td>Nome</td><td><html:text property="entidadeFinanceira.nom_Entid" size="50" maxlength="100"/>
      ou banco que emite boleto: <html:select property="entidadeGeraBoleto">
      <html:option value="">-</html:option>
      <html:option value="Banco do Brasil">Banco do Brasil (001)</html:option>
      <html:option value="Caixa Econômica Federal">Caixa Econômica Federal (104)</html:option>
      <html:option value="Bradesco">Bradesco (237)</html:option>
      <html:option value="Itaú">Itaú (341)</html:option>
      <html:option value="Banco Real">Banco Real (356)</html:option>
      <html:option value="BBV">BBV (641)</html:option>
    </html:select></td></tr>
    <tr><td>Número do banco</td><td><html:text property="entidadeFinanceira.num_Banco" size="3" maxlength="3"/></td></tr>
    <tr><td>Agência / dígito</td><td><html:text property="entidadeFinanceira.num_Agenc" size="4" maxlength="10"/> - <html:text property="entidadeFinanceira.dig_Agencia" size="1" maxlength="2"/></td></tr>
    <tr><td>Conta / dígito</td><td><html:text property="entidadeFinanceira.num_Conta" size="7" maxlength="20"/> - <html:text property="entidadeFinanceira.dig_Conta" size="1" maxlength="2"/></td></tr>
    <tr><td>Carteira / subcarteira</td><td><html:text property="entidadeFinanceira.num_Cart" size="3" maxlength="10"/> / <html:text property="entidadeFinanceira.sub_Cartei" size="3" maxlength="10"/></td></tr>
    <tr><td>Convênio</td><td><html:text property="entidadeFinanceira.num_Conv" size="6" maxlength="20"/></td></tr>
    <tr><td>Operação</td><td><html:text property="entidadeFinanceira.num_Oper" size="3" maxlength="10"/></td></tr>
    <tr><td>Código do cedente</td><td><html:text property="entidadeFinanceira.cod_Cedente" size="6" maxlength="20"/></td></tr>
    <tr><td>Espécie do documento</td><td><html:text property="entidadeFinanceira.esp_Doc" size="5" maxlength="10"/></td></tr>
    <tr><td>Aceite</td><td><html:select property="entidadeFinanceira.idc_Aceite">
      <html:option value="N">N</html:option>
      <html:option value="S">S</html:option>
    </html:select></td></tr>
    <tr><td>Instruções</td><td><html:textarea property="entidadeFinanceira.des_Instruc" cols="50" rows="3"/></td></tr>
    <tr><td>Número sequencial</td><td><html:text property="num_Sequencial" size="10"/></td></tr>
  </table>
