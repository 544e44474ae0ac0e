<%-- campos da pessoa física, incluídos dentro do html:form das páginas de cadastro e de "meu cadastro" --%>
  <tr><td>Nome *</td><td><html:text property="pessoaFisica.nom_Client" size="40" maxlength="50"/></td></tr>
  <tr><td>CPF *</td><td><html:text property="pessoaFisica.num_Cpf" size="14" maxlength="14"/></td></tr>
  <tr><td>Identidade</td><td><html:text property="pessoaFisica.num_Ident" size="20" maxlength="20"/></td></tr>
  <tr><td>Data de nascimento (dd/mm/aaaa)</td><td><html:text property="data" size="10" maxlength="10"/></td></tr>
  <tr><td>Sexo</td><td><html:select property="pessoaFisica.tip_Sexo"><html:option value="true">Masculino</html:option><html:option value="false">Feminino</html:option></html:select></td></tr>
  <tr><td>Estado civil</td><td><html:text property="pessoaFisica.stt_Estado_Civil" size="20" maxlength="20"/></td></tr>
  <tr><td>Endereço *</td><td><html:text property="pessoaFisica.des_Ender" size="50" maxlength="100"/></td></tr>
  <tr><td>Complemento</td><td><html:text property="pessoaFisica.des_Complm" size="30" maxlength="100"/></td></tr>
  <tr><td>Bairro *</td><td><html:text property="pessoaFisica.nom_Bairro" size="25" maxlength="25"/></td></tr>
  <tr><td>CEP *</td><td><html:text property="pessoaFisica.num_Cep" size="9" maxlength="9"/></td></tr>
  <tr><td>Estado *</td><td>
    <html:select property="pessoaFisica.sig_Estado" onchange="document.getElementById('forward').value='listarCidades'; this.form.submit();">
      <html:option value="">--</html:option>
      <html:optionsCollection name="listaDeEstados" value="sig_Estado" label="nom_Estado"/>
    </html:select></td></tr>
  <tr><td>Cidade *</td><td>
    <html:select property="pessoaFisica.nom_Cidade">
      <html:option value="">--</html:option>
      <html:optionsCollection name="listaDeCidadesFaturamento" value="nom_Cidade" label="nom_Cidade"/>
    </html:select></td></tr>
  <tr><td>País</td><td>
    <html:select property="pessoaFisica.nom_Pais">
      <html:optionsCollection name="listaDePaises" value="nom_Pais" label="nom_Pais"/>
    </html:select></td></tr>
  <tr><td>Telefone *</td><td><html:text property="pessoaFisica.num_Telef1" size="20" maxlength="20"/></td></tr>
  <tr><td>Celular</td><td><html:text property="pessoaFisica.num_Celula" size="20" maxlength="20"/></td></tr>
  <tr><td>Fax</td><td><html:text property="pessoaFisica.num_Fax" size="20" maxlength="20"/></td></tr>
  <tr><td>Receber e-mails da loja</td><td><html:select property="pessoaFisica.idc_Recebt_Mail"><html:option value="true">Sim</html:option><html:option value="false">Não</html:option></html:select></td></tr>
